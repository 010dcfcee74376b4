/*
 * Shows a fixed catalogue of fourteen paid offers and grants the matching reward after a purchase.
 * initOffers passes a table of offer texts to showConfirm. showConfirm prices the offer chosen by
 * the current index, asks PaymentCodes for payment details, copies them into panel fields and
 * hands the chosen row to showOffer. applyReward later reads the same index and changes shared
 * game state: screen flags, Wallet money and levels, items through AcupointState, and fight units.
 * The offer table, the price table and the switch cases are all addressed by that one index, so
 * their order must stay aligned.
 */
package unnamed;

/**
 * The index, screen and display fields used below are not declared in this class; they come
 * through BasePanel.
 */
public final class GiftPackOffer extends BasePanel
{
	
	/**
	 * Passes all four arguments straight to BasePanel and sets up no state of its own.
	 */
	public GiftPackOffer(final LevelScreen mainGame, final int i, final int j, final int k)
	{
		super(mainGame, i, j, k);
	}
	
	/**
	 * Each row holds five strings: a title, a description, a success message and two short numeric
	 * code strings. The texts use '*' between segments. A row's position must match the price row
	 * and the applyReward case with the same number. The whole table is rebuilt on every call, but
	 * only the row at the current index is used.
	 */
	public final void initOffers()
	{
		// Most rows end in "01". Index 7 and index 11 end in "02", and index 12 ends in "03".
		// These codes reach showOffer only as part of the row and are not read in this class.
		showConfirm(new String[][] {
				{
						"\u7ecf\u9a8c\u793c\u5305",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u60f3\u8981\u66f4\u5feb\u66f4\u723d\u66f4\u8f7b\u677e\u7684\u5347\u7ea7\u5417\uff1f\u5feb\u8d2d\u4e70\u7ecf\u9a8c\u793c\u5305\u5427\uff01\u6218\u6597\u80dc\u5229\u540e\u83b7\u5f975\u500d\u7684\u7ecf\u9a8c\u5956\u52b1\uff01\u5305\u60a8\u5347\u7ea7\u72b9\u5982\u5750\u706b\u7bad\uff0c\u54bb\u7684\u4e00\u58f0\u5c31\u4e0d\u89c1\uff01\u8d60\u9001\u6f5c\u529b\u4e391\u4e2a\u3002",
						"5\u500d\u7ecf\u9a8c\u5df2\u7ecf\u5f00\u542f\uff01*\u83b7\u8d60\u6f5c\u529b\u4e391\u4e2a\u3002",
						"13", "01" },
				{
						"\u6f5c\u529b\u7206\u53d1",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u77a7\u4e00\u77a7\uff0c\u770b\u4e00\u770b\uff01\u6f5c\u529b\u7206\u53d1\u771f\u5f3a\u608d\uff01\u8d2d\u4e70\u540e\u6218\u6597\u80dc\u5229\u83b7\u5f975\u500d\u7684\u6f5c\u529b\uff01\u4f7f\u60a8\u8fc5\u901f\u901a\u7ecf\u8109\uff0c\u79d8\u7c4d\u5b66\u7684\u5feb\uff01\u5e76\u8d60\u90015000\u94f6\u4e24\u3002",
						"5\u500d\u6f5c\u529b\u5df2\u7ecf\u5f00\u542f\uff01*\u83b7\u8d605000\u94f6\u4e24\u3002", "17", "01" },
				{
						"\u5151\u6362\u94f6\u4e24",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u94b1\u4e0d\u662f\u4e07\u80fd\u7684\uff0c\u4f46\u6ca1\u6709\u94b1\u662f\u4e07\u4e07\u4e0d\u80fd\u7684\u3002\u7acb\u523b\u5151\u6362100000\u94f6\u4e24\uff0c\u8fc5\u901f\u8fc8\u5165\u5927\u6b3e\u884c\u5217\uff01\u5e76\u8d60\u9001\u6f5c\u529b\u4e391\u4e2a\u3002",
						"\u83b7\u5f97100000\u94f6\u4e24\uff01*\u83b7\u8d60\u6f5c\u529b\u4e391\u4e2a\u3002",
						"06", "01" },
				{
						"\u9177\u4e50\u6c7d\u8f66",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u5f00\u7740\u9177\u4e50\u6c7d\u8f66\uff0c\u901f\u5ea6\u5feb\u4e86\uff0c\u4e0d\u9047\u654c\u4e86\uff0c\u8fde\u8def\u4e0a\u7f8e\u7709\u90fd\u53e6\u773c\u76f8\u5f85\u4e86\u3002\u8fd8\u7b49\u4ec0\u4e48\uff1f\u8fd8\u4e0d\u5feb\u5feb\u5f00\u542f\u725b\u63b0\u5230\u65e0\u4ee5\u590d\u52a0\u7684\u9177\u4e50\u6c7d\u8f66\uff1f\u5f00\u542f\u540e\u8d60\u90015000\u94f6\u4e24\u3002",
						"\u60a8\u5df2\u7ecf\u5f00\u542f\u9177\u4e50\u6c7d\u8f66\uff01*\u83b7\u8d605000\u94f6\u4e24\u3002",
						"03", "01" },
				{
						"\u5149\u901f\u5347\u7ea7",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u5347\u7ea7\u5927\u4f18\u60e0\u5566\uff0c\u4e0d\u770b\u4e0d\u77e5\u9053\uff0c\u4e00\u770b\u5413\u4e00\u8df3\uff01\u5f53\u524d\u961f\u4f0d\u4e2d\u6240\u6709\u4eba\u7269\u8df3\u8fc7\u6240\u6709\u9650\u5236\u7acb\u523b\u5168\u90e8\u4ee5\u5149\u901f\u63d0\u5347\u7b49\u7ea7\uff01\u7b2c\u4e00\u6b21\u8d2d\u4e70\u63d0\u53475\u7ea7\uff01\u7b2c\u4e8c\u6b21\u8d2d\u4e70\u63d0\u534710\u7ea7\uff01\u7b2c\u4e09\u6b21\u8d2d\u4e70\uff0c\u5c31\u80fd\u63d0\u534715\u7ea7\uff01\u4ee5\u6b64\u7c7b\u63a8\uff01",
						"\u5149\u901f\u5347\u7ea7\u6210\u529f\uff01", "15", "01" },
				{
						"\u64ac\u9501\u6280\u5de7",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u66fe\u7ecf\u6709\u4e00\u4e2a\u9ec4\u91d1\u5b9d\u7bb1\u6446\u5728\u6211\u9762\u524d\uff0c\u6211\u6ca1\u6709\u5f00\u542f\u3002\u5f53\u5f97\u77e5\u5176\u4e2d\u7684\u5956\u52b1\u8d85\u725b\u63b0\u540e\uff0c\u6211\u540e\u6094\u83ab\u53ca\u3002\u5982\u679c\u4e0a\u5929\u7ed9\u6211\u4e00\u6b21\u91cd\u6765\u7684\u673a\u4f1a\uff0c\u6211\u4e00\u5b9a\u8981\u5b66\u4e60\u64ac\u9501\u6280\u5de7\uff01\uff08\u5b66\u4e60\u64ac\u9501\u6280\u5de7\u540e\u5373\u53ef\u5f00\u542f\u5168\u90e8\u5b9d\u7bb1\u3002\uff09\u5e76\u8d60\u9001\u6f5c\u529b\u4e391\u4e2a\u3002",
						"\u64ac\u9501\u6280\u5de7\u5df2\u7ecf\u4e60\u5f97\uff01*\u83b7\u8d60\u6f5c\u529b\u4e391\u4e2a\u3002",
						"10", "01" },
				{
						"*\u8d85\u503c\u6fc0\u6d3b*",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u6076\u641e\u65e0\u7f6a\uff01\u6076\u641e\u6709\u7406\uff01\u60f3\u77e5\u9053\u7531\u5218\u5907\u3001\u5173\u7fbd\u3001\u5f20\u98de\u7ec4\u6210\u7684\u641e\u602a\u4e09\u4eba\u7ec4\u5728\u8fd9\u4e71\u4e16\u4e4b\u4e2d\u5c06\u4e0a\u6f14\u600e\u6837\u4ee4\u4eba\u6367\u8179\u7684\u676f\u5177\u6545\u4e8b\u5417\uff1f\u5f90\u7fce\u3001\u66f9\u64cd\u3001\u590f\u4faf\u6676\u53c8\u5c06\u7ecf\u5386\u600e\u6837\u7684\u7206\u7b11\u4eba\u751f\uff1f\u9ec4\u5dfe\u519b\u4e3a\u4f55\u9020\u53cd\uff1f\u4ed6\u4eec\u7684\u5e55\u540e\u8001\u677f\u7a76\u7adf\u662f\u8c01\uff1f\u8ddf\u706b\u661f\u4eba\u53c8\u6709\u600e\u6837\u7684\u9634\u8c0b\uff1f\u8fd9\u4e00\u5207\u5c06\u5982\u4f55\u4e32\u8054\u8d77\u6765\uff1f\u5feb\u5feb\u6fc0\u6d3b\u6e38\u620f\u6765\u4f53\u9a8c\u8fd9\u6570\u5341\u5c0f\u65f6\u7684\u7206\u7b11\u4e09\u56fd\u4eba\u751f\u5427\uff01\u4fdd\u51c6\u4f7f\u60a8\u5934\u4e0d\u660f\u4e86\uff0c\u817f\u4e0d\u75bc\u4e86\uff0c\u773c\u4e0d\u82b1\u4e86\uff0c\u4e00\u53e3\u6c14\u722c20\u697c\u90fd\u4e0d\u5598\u6c14\u4e86\uff01\u5c0f\u5fc3\u7b11\u5230\u4e0b\u5df4\u8131\u81fc\u54e6\uff01\u73b0\u5728\u6fc0\u6d3b\u8fd8\u80fd\u83b7\u5f97\u5305\u62ec10000\u94f6\u4e24\uff0c\u6f5c\u529b\u4e393\u4e2a(\u6bcf\u4e2a\u589e\u52a060000\u6f5c\u529b\uff0c\u5171\u8ba1180000\u6f5c\u529b)\uff0c\u6240\u670920\u6837\u5408\u6210\u6750\u6599\u6bcf\u683710\u4e2a(\u5171\u8ba1200\u4e2a)\u7684\u8d85\u503c\u5927\u793c\u5305\u54e6\uff01\u8ba9\u60a8\u7684\u4e09\u56fd\u4e4b\u65c5\u66f4\u52a0Happy\uff01\uff08\u6e38\u620f\u4e2d\u53ea\u9700\u6fc0\u6d3b1\u6b21\uff09",
						"\u6e38\u620f\u6fc0\u6d3b\u6210\u529f\uff01*\u83b7\u8d6010000\u94f6\u4e24\uff0c\u6f5c\u529b\u4e393\u4e2a\uff0c\u6240\u6709\u5408\u6210\u6750\u6599\u6bcf\u683710\u4e2a\u3002",
						"01", "01" },
				{
						"\u6f5c\u529b\u4e39",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u6f5c\u529b\u4e39\uff01\u6253\u901a\u7ecf\u8109\u5b66\u4e60\u6280\u80fd\u5fc5\u5907\u826f\u836f\uff01\u670d\u7528\u540e\u53ef\u5927\u5e45\u589e\u52a0\u6f5c\u529b\uff0c\u8ba9\u60a8\u6bd4\u6625\u54e5\u66f4\u9738\u6c14\uff01\u6bd4\u66fe\u54e5\u66f4\u7237\u4eec\uff011\u6b21\u8d2d\u4e70\u5373\u53ef\u83b7\u5f975\u4e2a\u6f5c\u529b\u4e39\uff0c\u6bcf\u4e2a\u589e\u52a060000\u6f5c\u529b\uff0c\u5171\u8ba1300000\u6f5c\u529b\u4efb\u60a8\u968f\u610f\u5206\u914d\uff01\u5e76\u8d60\u90015000\u94f6\u4e24\u3002",
						"\u83b7\u5f97\u6f5c\u529b\u4e395\u4e2a\uff01*\u83b7\u8d605000\u94f6\u4e24\u3002", "03", "02" },
				{
						"\u539f\u5730\u590d\u6d3b",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u81ea\u53e4\u8f93\u8d62\u7a7a\u4f59\u6068\uff0c\u6b64\u6068\u7ef5\u7ef5\u65e0\u7edd\u671f\uff01\u8fd8\u5728\u6068\uff1f\u76f4\u63a5\u539f\u5730\u590d\u6d3b\u4e0d\u5c31\u597d\u5566\uff1f\u6240\u6709\u4eba\u7269\u4f53\u529b\u3001\u5185\u529b\u5168\u90e8\u52a0\u6ee1\u3002\u5e76\u8d60\u9001\u711a\u65e5\u4e393\u4e2a\u3002",
						"\u539f\u5730\u590d\u6d3b\u6210\u529f\uff01*\u83b7\u8d60\u711a\u65e5\u4e393\u4e2a\u3002", "02", "01" },
				{
						"\u7b49\u7ea7\u4e0a\u9650",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u60a8\u5f53\u524d\u6709\u4eba\u7269\u7b49\u7ea7\u5df2\u7ecf\u8fbe\u5230\u4e0a\u965060\u7ea7\uff0c\u5c06\u65e0\u6cd5\u7ee7\u7eed\u83b7\u5f97\u7ecf\u9a8c\u3002\u505a\u4e3a\u4e00\u4e2a\u4e71\u4e16\u5f3a\u8005\uff0c\u600e\u80fd\u5c48\u5c45\u4eba\u4e0b\u4efb\u7531\u654c\u4eba\u8650\u5f85\uff01\u5feb\u63d0\u5347\u7b49\u7ea7\u4e0a\u9650\u81f3100\u7ea7\u5427\uff0c\u4f7f\u60a8\u80fd\u591f\u4f7f\u7528\u66f4\u52a0\u5f3a\u608d\u7684\u6b66\u5668\u88c5\u5907\uff0c\u6709\u4fe1\u5fc3\u6311\u6218\u66f4\u5f3a\u529b\u7684\u654c\u4eba\uff01\uff08\u6e38\u620f\u4e2d\u53ea\u9700\u63d0\u5347\u4e00\u6b21\uff0c\u6240\u6709\u4eba\u7269\u5747\u53ef\u4eab\u53d7\u5230\u3002\uff09\u5e76\u8d60\u9001\u6f5c\u529b\u4e391\u4e2a\u3002",
						"\u7b49\u7ea7\u4e0a\u9650\u5df2\u7ecf\u63d0\u5347\u81f3100\u7ea7\uff01*\u83b7\u8d60\u6f5c\u529b\u4e391\u4e2a\u3002", "11",
						"01" },
				{
						"\u6280\u80fd\u5347\u7ea7",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u5347\u6280\u80fd\u5566\uff01\u5feb\u901f\u8ba9\u4eba\u7269\u6280\u80fd\u5927\u5e45\u63d0\u5347\uff0c\u5c3d\u5728\u6280\u80fd\u5347\u7ea7\u3002\u5f53\u524d\u961f\u4f0d\u6240\u6709\u4eba\u7269\u6240\u6709\u6280\u80fd\u7acb\u523b\u63d0\u53473\u7ea7\u3002\u5e76\u8d60\u9001\u6f5c\u529b\u4e391\u4e2a\u3002",
						"\u6280\u80fd\u5347\u7ea7\u4f7f\u7528\u6210\u529f\uff01*\u83b7\u8d60\u6f5c\u529b\u4e391\u4e2a\u3002", "17", "01" },
				{
						"\u73a9\u5c3d\u6740\u7edd",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u7acb\u523b\u6d88\u706d\u4e00\u5207\u6321\u5728\u9762\u524d\u7684\u654c\u4eba\uff0c\u65e0\u89c6\u9632\u5fa1\u4e5f\u65e0\u89c6\u8840\u91cf\uff0c\u8ba9\u60a8\u6210\u4e3a\u771f\u6b63\u7684\u8d85\u4eba\uff01",
						"\u73a9\u5c3d\u6740\u7edd\u4f7f\u7528\u6210\u529f\uff01", "10", "02" },
				{
						"\u6750\u6599\u793c\u5305",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u5acc\u9ebb\u70e6\u61d2\u7684\u53bb\u6253\u5408\u6210\u6750\u6599\uff0c\u770b\u7740\u6781\u54c1\u88c5\u5907\u53c8\u773c\u7ea2\uff1f\u5c0f\u610f\u601d\uff01\u6750\u6599\u793c\u5305\u5927\u4f18\u60e0\u5566\uff0c\u5168\u90e820\u79cd\u6750\u6599\u6bcf\u683710\u4e2a\uff0c\u5171\u8ba1200\u4e2a\u6750\u6599\uff01\u8fd8\u8d60\u900150000\u94f6\u4e24\uff01\u6781\u54c1\u6b66\u5668\u88c5\u5907\u4efb\u60a8\u5fc3\u610f\uff0c\u60f3\u5408\u5c31\u5408\uff01",
						"\u83b7\u5f97\u5168\u90e820\u79cd\u5408\u6210\u6750\u6599\u6bcf\u683710\u4e2a\uff08\u5171\u8ba1200\u4e2a\u6750\u6599\uff09\uff01*\u83b7\u8d6050000\u94f6\u4e24\u3002",
						"03", "03" },
				{
						"\u8d5a\u94b1\u79d8\u7c4d",
						"\u77ed\u4fe1\u70b9\u64ad\uff0c\u60a8\u5c06\u83b7\u53d6\uff1a*\u60f3\u8981\u4ece\u654c\u4eba\u8eab\u4e0a\u641c\u522e\u5230\u66f4\u591a\u7684\u6cb9\u6c34\u5417\uff1f\u5feb\u5feb\u5b66\u4e60\u8d5a\u94b1\u79d8\u7c4d\uff0c\u8ba9\u60a8\u65e9\u65e5\u6210\u4e3a\u6709\u94b1\u4eba\uff01\u5b66\u4e60\u540e\u6218\u6597\u80dc\u5229\u5373\u53ef\u83b7\u5f975\u500d\u7684\u94f6\u4e24\uff01\u8d60\u9001\u6f5c\u529b\u4e391\u4e2a\u3002",
						"5\u500d\u94f6\u4e24\u5df2\u7ecf\u5f00\u542f\uff01*\u83b7\u8d60\u6f5c\u529b\u4e391\u4e2a\u3002", "14", "01" } });
	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException when index is negative or 14 or more, because the
	 * price table is indexed before any check.
	 */
	private void showConfirm(final String[][] offers)
	{
		// per offer: {cost, duration}; their product is the total price
		final int[][] aCostDur = { { 1, 2 }, // 经验礼包
				{ 1, 2 }, // 潜力爆发
				{ 1, 2 }, // 兑换银两
				{ 1, 2 }, // 酷乐汽车
				{ 1, 2 }, // 光速升级
				{ 1, 2 }, // 撬锁技巧
				{ 2, 2 }, // 超值激活
				{ 1, 2 }, // 潜力丹
				{ 1, 2 }, // 原地复活
				{ 1, 2 }, // 等级上限
				{ 1, 2 }, // 技能升级
				{ 1, 2 }, // 玩尽杀绝
				{ 1, 2 }, // 材料礼包
				{ 1, 2 } // 赚钱秘籍
		};
		// For example, index 6 gives 2 * 2 = 4, and every other row gives 1 * 2 = 2.
		final int totalPrice = aCostDur[index][0] * aCostDur[index][1];
		// "490" and "008" are the same for every offer, so the decimal price string is the only
		// argument that differs between offers.
		final ItemInfo info = PaymentCodes.createPayment("490", "008", null, null, String.valueOf(totalPrice));
		// hasInfo becomes true only when both name and description are non-null. When either is
		// null, hasInfo is false and name and description keep the values they held before this
		// call.
		if (info.name != null && info.description != null)
		{
			hasInfo = true;
			description = info.description;
			name = info.name;
		}
		else
		{
			hasInfo = false;
		}
		
		// Copied whatever the branch above, so tag holds info.tag even when the name or
		// description was missing.
		tag = info.tag;
		
		// The fee text joins msg2 and msg3.
		final String msg2 = "信息费";
		// The unit price comes from info.level and the count from info.count. The total shown,
		// though, is totalPrice from the local table, not info.level times info.count. The text
		// ends with '*' and info.tag, using the same separator the offer texts use.
		final String msg3 = String.valueOf(info.level) + "元/条，共" + info.count + "条，合计" + totalPrice + "元，不含通信费。"
				+ "点击“确定”开始享受服务，返回则不扣费。客服电话：000-12345678*" + info.tag;
		
		// Receives the selected row, the full fee text, info.count and the number of offers, which
		// is 14 here.
		showOffer(offers[index], 3, msg2 + msg3, info.count, aCostDur.length);
		// detail and iconName are assigned only after showOffer returns.
		this.detail = info.detail;
		this.iconName = info.iconName;
	}
	
	/**
	 * Builds a new FrameTimer on the screen and calls save on it; this method draws nothing
	 * itself. Cases 0, 1, 3, 4, 5, 6, 9 and 13 call it, and the other cases do not.
	 */
	private void showResult()
	{
		final FrameTimer timer = new FrameTimer(screen);
		timer.save();
	}
	
	/**
	 * Grants the reward for the current index with no payment check of its own. Each call adds
	 * money and items again, while the flags it sets simply stay true. An index outside 0..13
	 * matches no case, so nothing changes.
	 */
	public final void applyReward()
	{
		switch (index)
		{
			case 0: // 经验礼包
			{
				screen.expPack = true;
				// ItemTable.items.length - 1 is the last entry of the item table, passed as a
				// decimal string. With a 48-entry table, for example, the id would be "47".
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				showResult();
				break;
			}
			case 1: // 潜力爆发
			{
				// Unlike case 0, this grants a flag and 5000 money but no item.
				screen.cashPack = true;
				Wallet.money += 5000;
				showResult();
				break;
			}
			case 2: // 兑换银两
			{
				// No flag is set and showResult is not called, unlike cases 0 and 1.
				Wallet.money += 100000;
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				break;
			}
			case 3: // 酷乐汽车
			{
				// Same money grant as case 1, but sets a different screen flag.
				screen.cashPack2 = true;
				Wallet.money += 5000;
				showResult();
				break;
			}
			case 4: // 光速升级
			{
				// The number of passes grows with each purchase. With tierCount 0 there are 5
				// passes, and with tierCount 1 there are 10.
				final int count = (screen.tierCount + 1) * 5;
				for (int i = 0; i < count; ++i)
				{
					// levelUp is called only while Wallet.level reports below 100. A leader at 98
					// therefore gets at most two calls, if each call raises the level by one.
					if (Wallet.level(screen.followerGroup.leaderType) < 100)
					{
						Wallet.levelUp(screen.followerGroup.leaderType);
					}
					// countMembers is checked on every pass. The second member is levelled only
					// when the group has more than one member, and the third only when it has more
					// than two.
					if (screen.followerGroup.countMembers() > 1 && Wallet.level(screen.followerGroup.secondType) < 100)
					{
						Wallet.levelUp(screen.followerGroup.secondType);
					}
					if (screen.followerGroup.countMembers() > 2 && Wallet.level(screen.followerGroup.thirdType) < 100)
					{
						Wallet.levelUp(screen.followerGroup.thirdType);
					}
				}
				// Raised after the loop, so the current purchase uses the old tier and the next
				// one gets 5 more passes.
				++screen.tierCount;
				showResult();
				break;
			}
			case 5: // 撬锁技巧
			{
				screen.potionPack = true;
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				showResult();
				break;
			}
			case 6: // 超值激活
			{
				// Sets a flag and adds 10000 money. It then adds the last table item three times,
				// one addItem call per unit.
				screen.gamePack = true;
				Wallet.money += 10000;
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				
				// Ten rounds over the 20 ids "27" to "46" make 200 addItem calls in total.
				for (int i = 0; i < 10; ++i)
				{
					AcupointState.addItem("27");
					AcupointState.addItem("28");
					AcupointState.addItem("29");
					AcupointState.addItem("30");
					AcupointState.addItem("31");
					AcupointState.addItem("32");
					AcupointState.addItem("33");
					AcupointState.addItem("34");
					AcupointState.addItem("35");
					AcupointState.addItem("36");
					AcupointState.addItem("37");
					AcupointState.addItem("38");
					AcupointState.addItem("39");
					AcupointState.addItem("40");
					AcupointState.addItem("41");
					AcupointState.addItem("42");
					AcupointState.addItem("43");
					AcupointState.addItem("44");
					AcupointState.addItem("45");
					AcupointState.addItem("46");
				}
				showResult();
				break;
			}
			case 7: // 潜力丹
			{
				// Five copies of the last table item plus 5000 money. No flag is set and
				// showResult is not called.
				for (int i = 0; i < 5; ++i)
				{
					AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				}
				Wallet.money += 5000;
				break;
			}
			case 8: // 原地复活
			{
				// Item "14" is added three times, once per call.
				AcupointState.addItem("14");
				AcupointState.addItem("14");
				AcupointState.addItem("14");
				// The fight's phase and screenState go back to 0, and turnOrderReady is set only
				// after every player unit has been reset.
				screen.fightPanel.phase = 0;
				screen.fightPanel.screenState = 0;
				// Resets every player unit. An empty array leaves this loop with nothing to do.
				for (int i = 0; i < screen.fightPanel.playerUnits.length; ++i)
				{
					screen.fightPanel.playerUnits[i].reset();
				}
				screen.fightPanel.turnOrderReady = true;
				break;
			}
			case 9: // 等级上限
			{
				screen.bonusActive = true;
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				showResult();
				break;
			}
			case 10: // 技能升级
			{
				// The only screen-side effect here is drawLayers. It also adds one last-table item
				// and does not call showResult.
				screen.drawLayers();
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				break;
			}
			case 11: // 玩尽杀绝
			{
				// Only screenState is reset here; unlike case 8, phase is left as it is.
				screen.fightPanel.screenState = 0;
				for (int i = 0; i < screen.fightPanel.enemyUnits.length; ++i)
				{
					// Each enemy's state takes the value of that same enemy's defeated field, and
					// then returnHome and dead are both set.
					screen.fightPanel.enemyUnits[i].state = screen.fightPanel.enemyUnits[i].defeated;
					screen.fightPanel.enemyUnits[i].returnHome = true;
					screen.fightPanel.enemyUnits[i].dead = true;
				}
				// Player units are reset just as in case 8, but no items are added.
				for (int i = 0; i < screen.fightPanel.playerUnits.length; ++i)
				{
					screen.fightPanel.playerUnits[i].reset();
				}
				break;
			}
			case 12: // 材料礼包
			{
				// The same 200 material additions as case 6, followed by 50000 money, with no flag
				// and no showResult.
				for (int i = 0; i < 10; ++i)
				{
					AcupointState.addItem("27");
					AcupointState.addItem("28");
					AcupointState.addItem("29");
					AcupointState.addItem("30");
					AcupointState.addItem("31");
					AcupointState.addItem("32");
					AcupointState.addItem("33");
					AcupointState.addItem("34");
					AcupointState.addItem("35");
					AcupointState.addItem("36");
					AcupointState.addItem("37");
					AcupointState.addItem("38");
					AcupointState.addItem("39");
					AcupointState.addItem("40");
					AcupointState.addItem("41");
					AcupointState.addItem("42");
					AcupointState.addItem("43");
					AcupointState.addItem("44");
					AcupointState.addItem("45");
					AcupointState.addItem("46");
				}
				Wallet.money += 50000;
				break;
			}
			case 13: // 赚钱秘籍
			{
				// Sets skillPack, adds one last-table item and then calls showResult, in the same
				// pattern as cases 5 and 9.
				screen.skillPack = true;
				AcupointState.addItem(String.valueOf(ItemTable.items.length - 1));
				showResult();
				break;
			}
		}
	}
}
