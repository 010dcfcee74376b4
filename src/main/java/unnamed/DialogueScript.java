/*
 * A system menu built on SaveLoadMenu with six fixed items, ten saveable map ids and
 * progress-keyed hint texts, all set once in the constructor.
 */
package unnamed;

// 系统选单：六个选项、可存档的地图、按剧情进度的任务提示
public class DialogueScript extends SaveLoadMenu {
   /**
    * Progress values are kept as strings in the first column, and several share one hint.
    */
   public DialogueScript(MenuController menu) {
      super(menu);
      setMenuItems(new String[] { "任务提示", "保存进度", "读取进度", "音乐设置", "游戏帮助", "返回标题" });
      // 洛阳城、各区域入口地图、许玲家
      setSaveableMapIds(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 40 });
      // {剧情进度, 提示}：大地图标出的目的地
      setInfoTexts(new String[][] {
            { "0", "四处走走，和大家说说话。" },
            { "18", "去黑风寨看看。" },
            { "74", "去黑风寨看看。" },
            { "32", "去洛阳城看看。" },
            { "44", "去汜水关看看。" },
            { "60", "去汜水关看看。" },
            { "102", "去颍川军营看看。" },
            { "138", "去颍川军营看看。" },
            { "104", "去黄巾军营看看。" },
            { "182", "去汉水军营看看。" },
            { "166", "去嵩山秘洞看看。" },
            { "184", "去巨鹿战场看看。" } });
   }
}
