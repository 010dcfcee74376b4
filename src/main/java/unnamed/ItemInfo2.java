package unnamed;

import java.util.Vector;

/**
 * Reads columns of SkillTable.skillEntries. Column 0 is the kind, and the kind decides which
 * columns hold the later fields.
 */
public final class ItemInfo2 {	
	
	public BattleScreen owner;
	
	public ItemInfo2(BattleScreen p)
	{
		owner=p;
	}
	
	public static int getKind(int index) {
		return Integer.parseInt(SkillTable.skillEntries[index][0]);
	}

	public static String getName(int index) {
		return SkillTable.skillEntries[index][1];
	}

	public static int getCost(int index) {
		return Integer.parseInt(SkillTable.skillEntries[index][2]);
	}

	public static int getLevel(int index) {
		return Integer.parseInt(SkillTable.skillEntries[index][3]);
	}

	/**
	 * Computed as cost times a per-kind column plus column 4. Kind 1 uses column 6; kinds 2 and 4
	 * use column 5. For example, cost 3, column 6 = 16 and column 4 = 2 give 50. Other kinds give
	 * -1.
	 */
	public final int getIconX(int item) {
		switch (getKind(item)) {
			case 1: return getCost(item) * Integer.parseInt(SkillTable.skillEntries[item][6]) + Integer.parseInt(SkillTable.skillEntries[item][4]);
			case 2: return getCost(item) * Integer.parseInt(SkillTable.skillEntries[item][5]) + Integer.parseInt(SkillTable.skillEntries[item][4]);
			case 3: return -1;
			case 4: return getCost(item) * Integer.parseInt(SkillTable.skillEntries[item][5]) + Integer.parseInt(SkillTable.skillEntries[item][4]);
			default: return -1;
		}
	}
	
	/**
	 * Kinds other than 1 and 3 give 0.
	 */
	public final int getIconY(int item) {
		int i = 0;
		switch (getKind(item)) {
			case 1: i= getCost(item) * Integer.parseInt(SkillTable.skillEntries[item][7]) + Integer.parseInt(SkillTable.skillEntries[item][5]);
					break;
			case 3: i= getCost(item) * Integer.parseInt(SkillTable.skillEntries[item][5]) + Integer.parseInt(SkillTable.skillEntries[item][4]);
					break;
		}
		return i;
	}

	/**
	 * Kind 3 rows store the same fields two columns earlier than kind 1 rows: power 8/6, weight
	 * 9/7, speed 10/8, price 11/9. Other kinds give 0; for price, kind 2 reads column 6.
	 */
	public final int getPower(int item) {
		int i = 0;
		switch (getKind(item)) {
			case 1: i= Integer.parseInt(SkillTable.skillEntries[item][8]);
					break;
			case 3: i= Integer.parseInt(SkillTable.skillEntries[item][6]);
					break;
		}
		return i;
		
	}
	
	public final int getSpeed(int item) {
		int i = 0;
		switch (getKind(item)) {
			case 1: i= Integer.parseInt(SkillTable.skillEntries[item][10]);
					break;
			case 3: i= Integer.parseInt(SkillTable.skillEntries[item][8]);
					break;
		}
		return i;
		
	}

	public final int getPrice(int item) {
		int i = 0;
		switch (getKind(item)) {
			case 1: i= Integer.parseInt(SkillTable.skillEntries[item][11]);
					break;
			case 2: i= Integer.parseInt(SkillTable.skillEntries[item][6]);
					break;
			case 3: i= Integer.parseInt(SkillTable.skillEntries[item][9]);
					break;
		}
		return i;
	}
	
	public final int getWeight(int item) {
		int i = 0;
		switch (getKind(item)) {
			case 1: i= Integer.parseInt(SkillTable.skillEntries[item][9]);
					break;
			case 3: i= Integer.parseInt(SkillTable.skillEntries[item][7]);
					break;
		}
		return i;
		
	}

	/**generate random percentage between 1~100 to judge if this turn should succeed or not. 
	 * if #percentage is lower than (<=) %param, it count as success. return true
	 */
	public static boolean rollPercent(int param){
		int i = GfxUtil.randomInRange(1, 100);
		if(i<=param) {
			return true;
		}
		return false;
	}

	/**generate random percentage between 1~100 to check if this turn should fail or not. 
	 * returns true if the percentage is larger than param, otherwise false
	 */
	public static boolean rollPercentFail(int param){
		int i = GfxUtil.randomInRange(1, 100);
		if(i<=param) {
			//success hit
			return false;
		}
		//must fail
		return true;
	}
	
	/**generate random percentage between 1~100 to check if this turn should pass or not. 
	 * returns true if the percentage is lower than or equal to param, otherwise false
	 */
	public static boolean rollPercentPass(int param){
		int i = GfxUtil.randomInRange(1, 100);
		if(i<=param) {
			//success hit
			return true;
		}
		//must fail
		return false;
	}
	
	/**
	 * Returns the index of a random living player unit. When every unit is dead the vector is
	 * empty and elementAt throws.
	 */
	public final int pickRandomIdle()
	 {
		Vector v = new Vector();
		int i=0;
	    for(; i < owner.playerUnits.length; i++)
	    {
	    	if(!owner.playerUnits[i].dead){
	    		v.addElement(new StringBuffer().append(i).toString());
	    	}
	    }
	    return Integer.parseInt(v.elementAt(GfxUtil.randomInRange(0, v.size())).toString());
	    
    }
}
