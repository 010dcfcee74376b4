package unnamed;

/** Battle data: monster skill rows, skill-effect animation rows, status names, player skill rows. */
public final class SkillTable {

	/** Monster skills, by the ids in HeroRoster.initData; columns read through ItemInfo2. */
	public static String[][] skillEntries = {
	};

	/** Effect animations: [0] /xg/ sprite id, [1] -1 = at the feet, [2..] hit frame per action. */
	public static int[][] skillEffectCodes = {
		{0, -1, 0},
	};

	/** Status names that TextWindow paints red. */
	public static String[] statusNames = {
	};

	/** Player skill rows for SkillTable2.load: {type, name, template, extra columns...}. */
	public static String[][] playerSkills = {
	};
}
