/*
 * Picks one line of in-game dialog for an event id and a selector index and hands it to the
 * inherited dialog box. update routes each event id to a handler, and the handler maps the
 * selector to one speaker or reminder. Most speakers build a six-slot row and call loadDialog;
 * some pick their line at random through GfxUtil.randomInRange, and merchant and crafting speakers
 * then call setNextState. Reminders use selectors of 100 and above: each calls loadHeads and then
 * loadDialog with an inline row. An id or selector that no branch matches loads nothing.
 */
package unnamed;

/**
 * Declares no fields. Every handler goes through the inherited loadDialog, loadHeads and
 * setNextState, so whatever these calls change lives in DialogBox2.
 */
public final class EventScript extends DialogBox2 {

    /**
     * Only passes the scene to DialogBox2. The handlers read nothing from it directly.
     */
    public EventScript(BaseScene state) {
        super(state);
    }

    /**
     * The selector is not random: handlers compare it with fixed values. Values below 100 pick a
     * speaker and values of 100 and up pick a reminder. Some reminder values recur under different
     * event ids with different lines, so a selector only means something together with its
     * eventId.
     */
    public final void update(int eventId, int randomIndex) {
        // Event ids that match no case, such as 3, 4 or 5, leave the method without any call, so
        // no dialog is loaded for them.
        switch (eventId) {
            case 1: handleLuoyangStreetDialogue(randomIndex); break;
            case 2: handleWuGuDialogue(randomIndex); break;
            case 6: handleCaoCaoDialogue(randomIndex); break;
            case 7: handleWanchengReminder(randomIndex); break;
            case 8: handleEnvoyChaseReminder(randomIndex); break;
            case 9: handleLargeEvent(randomIndex); break;
            case 10: handleVanguardEvent(randomIndex); break;
            case 11: handleTaiWuJiEvent(randomIndex); break;
            case 12: handleBanditMerchantEvent(randomIndex); break;
            case 15: handleHeroEvent(randomIndex); break;
            case 17: handleHanCampMerchantEvent(randomIndex); break;
            case 18: handleCampGuardEvent(randomIndex); break;
            case 20: handleDeserterEvent(randomIndex); break;
            case 21: handleEscapeEvent(randomIndex); break;
            case 22: handleFindExitReminder(randomIndex); break;
            case 24: handleBearCampMerchantEvent(randomIndex); break;
            case 27: handleCraftEvent(randomIndex); break;
            case 28: handleRandomDialogue(randomIndex); break;
            case 29: handleXiongGuaiDialogue(randomIndex); break;
            case 31: handleDangerReminder(randomIndex); break;
            case 42: handleXiahouXuanDialogue(randomIndex); break;
        }
    }

    /**
     * Only selector 0 produces a line, which is fixed and not picked at random. Any other selector
     * does nothing.
     */
    private void handleXiahouXuanDialogue(int randomIndex) {
        if (randomIndex == 0) {
            // slots 2 and 3 of a dialog entry stay null
            String[] entry = new String[6];
            entry[0] = "\u751f\u6d3b\u5f88\u82e6\uff0c\u5f00\u5fc3\u5f88\u96be\u3002\u6240\u4ee5\u8981\u770b\u5f00\u4e00\u70b9\uff0c\u4f60\u6709\u4ec0\u4e48\u4e0d\u5f00\u5fc3\u7684\uff0c\u8bf4\u51fa\u6765\u8ba9\u5927\u5bb6\u5f00\u5fc3\u4e00\u4e0b\u3002";
            entry[1] = "\u590f\u4faf\u7384";
            // Slot 4 holds 100 plus the selector throughout this file; here the selector is 0,
            // giving "100". Slot 5 is "6" in every row the file builds.
            entry[4] = "100";
            entry[5] = "6";
            // Each call in this file wraps exactly one row in the outer array, so every event
            // shows a single line.
            loadDialog(new String[][]{entry});
        }
    }

    /**
     * Only selector 101 is handled. Like every reminder, it calls loadHeads before loadDialog and
     * builds its row inline rather than through a six-slot entry.
     */
    private void handleWanchengReminder(int randomIndex) {
        if (randomIndex == 101) {
            // Key "1" is paired with these same nine numbers at every place in the file that
            // passes it. An edit to one copy leaves the others unchanged.
            loadHeads(new String[]{"1"}, new int[][]
                    {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
            // Inline reminder rows carry "0", "-1" and "-1" in slots 2 to 4, where rows built as
            // entries leave slots 2 and 3 null and put 100 plus the selector in slot 4.
            loadDialog(new String[][]{
                    {"\u522b\u4e71\u8f6c\u4e86\uff0c\u8fd8\u662f\u5feb\u70b9\u53bb\u5b9b\u57ce\u5427\u3002", "\u5f90 \u7fce",
                            "0", "-1", "-1", "6"}});
        }
    }

    /**
     * Handles only selector 105 and uses head key "4". Its nine numbers match every other use of
     * key "4" in the file.
     */
    private void handleEnvoyChaseReminder(int randomIndex) {
        if (randomIndex == 105) {
            loadHeads(new String[]{"4"}, new int[][]
                    {{79, 115, -51, 37, 28, 37, 46, 49, 2}});
            loadDialog(new String[][]{
                    {"\u522b\u4e71\u8dd1\u5feb\u53bb\u8ffd\u4f7f\u8005\uff0c\u88ab\u544a\u72b6\u5c31\u5b8c\u86cb\u4e86\u3002", "\u5218 \u5907",
                            "0", "-1", "-1", "6"}});
        }
    }

    /**
     * Handles only selector 104. handleCraftEvent also reacts to 104 with a different line, so the
     * same selector under event 27 gives other text.
     */
    private void handleDangerReminder(int randomIndex) {
        if (randomIndex == 104) {
            loadHeads(new String[]{"4"}, new int[][]
                    {{79, 115, -51, 37, 28, 37, 46, 49, 2}});
            loadDialog(new String[][]{
                    {"\u90a3\u8fb9\u597d\u8c61\u5f88\u5371\u9669\uff0c\u8fd8\u662f\u5148\u4e0d\u8981\u8fc7\u53bb\u4e86\u3002", "\u5218 \u5907",
                            "0", "-1", "-1", "6"}});
        }
    }

    /**
     * The only handler here with a default branch: selector 137 gets one line, and any other
     * value, including 0, gets the second line. Both branches use head key "3" with the same
     * numbers.
     */
    private void handleCaoCaoDialogue(int randomIndex) {
        if (randomIndex == 137) {
            loadHeads(new String[]{"3"}, new int[][]
                    {{64, 112, -46, 37, 18, 37, 45, 46, 2}});
            loadDialog(new String[][]{
                    {"\u5feb\u70b9\u53bb\u6551\u5f90\u7fce\u4ed6\u4eec\uff0c\u522b\u4e71\u8dd1\u4e86\u3002", "\u66f9 \u64cd",
                            "0", "-1", "-1", "6"}});
            // Without this return the fallback loadHeads and loadDialog pair below would also run
            // after the 137 branch.
            return;
        }
        // Reached for every selector other than 137. This event therefore never loads nothing.
        loadHeads(new String[]{"3"}, new int[][]
                {{64, 112, -46, 37, 18, 37, 45, 46, 2}});
        loadDialog(new String[][]{
                {"\u73b0\u5728\u90a3\u8fb9\u5f88\u5371\u9669\uff0c\u8fd8\u662f\u4e0d\u8981\u8fc7\u53bb\u4e86\u3002", "\u66f9 \u64cd",
                        "0", "-1", "-1", "6"}});
    }

    /**
     * Reacts only to 111. handleEscapeEvent also uses 111 with a different line, so the two stay
     * apart only through their event ids.
     */
    private void handleFindExitReminder(int randomIndex) {
        if (randomIndex == 111) {
            loadHeads(new String[]{"1"}, new int[][]
                    {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
            loadDialog(new String[][]{
                    {"\u73b0\u5728\u4ece\u8fd9\u91cc\u56de\u53bb\u4f1a\u5f88\u5371\u9669\uff0c\u627e\u627e\u770b\u6709\u6ca1\u6709\u5176\u4ed6\u51fa\u53e3\u5427\u3002", "\u5f90 \u7fce",
                            "0", "-1", "-1", "6"}});
        }
    }

    /**
     * Selector 0 goes to the A pool and 1 to the B pool. Any other value loads nothing.
     */
    private void handleXiongGuaiDialogue(int randomIndex) {
        if (randomIndex == 0) showXiongGuaiRandomA();
        else if (randomIndex == 1) showXiongGuaiRandomB();
    }

    /**
     * Picks one of four lines at random and sets slot 4 to "101", matching selector 1.
     */
    private void showXiongGuaiRandomB() {
        // The upper bound equals the line count, 4. lines[pick] stays in bounds only while
        // randomInRange returns values below its second argument, giving 0 to 3 here. If a line is
        // added or removed, this bound must change with it.
        int pick = GfxUtil.randomInRange(0, 4);
        String[] lines = {
                "\u55f7\uff0c\u55f7\u545c\u545c\u5566\uff0c\u5566\u545c\u5566\u5566\u5594\u55f7\u3002",
                "\u5509\uff0c\u6211\u7684\u718a\u602a\u54e5\u54e5\u4e00\u76f4\u5f88\u4ef0\u6155\u4eba\u7c7b\u6587\u5316\uff0c\u524d\u51e0\u5929\u4ece\u90e8\u65cf\u5077\u5077\u8dd1\u4e86\u51fa\u6765\uff0c\u4e0d\u627e\u5230\u4ed6\u6211\u6b7b\u4e5f\u4e0d\u56de\u53bb\u3002",
                "\u4ece\u5c0f\uff0c\u6211\u5c31\u88ab\u6211\u718a\u5988\u6307\u8179\u4e3a\u5a5a\u7ed9\u4e86\u718a\u602a\u54e5\u54e5\uff0c\u5982\u4eca\u5374\u4e3a\u4e86\u89c1\u8bc6\u4eba\u7c7b\u4e16\u754c\u79bb\u6211\u800c\u53bb\uff0c\u6211\u600e\u80fd\u7518\u5fc3\u3002",
                "\u56de\u53bb\u6211\u5b9a\u8981\u8ba9\u6211\u718a\u602a\u54e5\u54e5\u77e5\u9053\u6211\u6709\u591a\u4e48\u7684\u6e29\u67d4\u53ef\u4eba\uff0c\u8ba9\u4ed6\u5728\u6211\u7684\u6e29\u67d4\u4e61\u4e2d\u4e0d\u53ef\u81ea\u62d4\u3002"
        };
        String[] entry = new String[6];
        // Slots 2 and 3 stay null, as in every row built this way.
        entry[0] = lines[pick];
        entry[1] = "\u718a \u602a";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Same shape as the B pool, but with three lines and slot 4 set to "100" for selector 0. The
     * label in slot 1 matches the B pool.
     */
    private void showXiongGuaiRandomA() {
        // A bound of 3 matches the three lines, so pick can only be 0, 1 or 2 if the result stays
        // below the bound.
        int pick = GfxUtil.randomInRange(0, 3);
        String[] lines = {
                "\u89c1\u5230\u8425\u5730\u8db4\u53ea\u718a\u5f88\u5947\u602a\u5427\uff1f\u770b\u5230\u6211\u53e3\u5410\u4eba\u8a00\u66f4\u5947\u602a\u5427\uff1f\u6ca1\u9519\uff0c\u6211\u5c31\u662f\u4f20\u8bf4\u4e2d\u7684\u718a\u602a\uff01",
                "\u542c\u8bf4\u4eba\u7c7b\u88c5\u6b7b\uff0c\u6211\u4eec\u5c31\u4e0d\u653b\u51fb\u4e86\uff0c\u6211\u4e5f\u88c5\u6b7b\uff0c\u5e0c\u671b\u6ca1\u4eba\u627e\u6211\u9ebb\u70e6\u3002",
                "\u5728\u5de8\u718a\u7fa4\u91cc\uff0c\u90fd\u89c9\u5f97\u6211\u53e3\u5410\u4eba\u8a00\uff0c\u662f\u4e2a\u602a\u7269\u3002\u53ef\u662f\u5230\u4e86\u4eba\u7fa4\u91cc\uff0c\u6211\u53e3\u5410\u4eba\u8a00\u4f9d\u7136\u88ab\u8ba4\u4e3a\u662f\u4e2a\u602a\u7269\uff0c\u6211\u548b\u5c31\u8fd9\u4e48\u547d\u82e6\u54c7\u2026\u2026"
        };
        String[] entry = new String[6];
        entry[0] = lines[pick];
        entry[1] = "\u718a \u602a";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Mixes two random speakers, at selectors 0 and 1, with two reminders, at 131 and 132, that
     * use different head keys. Every branch returns, so at most one dialog is loaded.
     */
    private void handleRandomDialogue(int randomIndex) {
        if (randomIndex == 0) {
            showShiLianDialogue();
            return;
        }
        if (randomIndex == 1) {
            showCuiHuaDialogue();
            return;
        }
        // Reminder with head key "4". The selector 131 is not used by any other handler in this
        // file.
        if (randomIndex == 131) {
            loadHeads(new String[]{"4"}, new int[][]
                    {{79, 115, -51, 37, 28, 37, 46, 49, 2}});
            loadDialog(new String[][]{
                    {"\u5de8\u9e7f\u6218\u573a\u4e0d\u5728\u8fd9\u4e2a\u65b9\u5411\u3002", "\u5218 \u5907",
                            "0", "-1", "-1", "6"}});
            return;
        }
        // The text of this line is the same string as the selector-100 reminder in
        // handleVanguardEvent, though it sits under another event id and selector.
        if (randomIndex == 132) {
            loadHeads(new String[]{"1"}, new int[][]
                    {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
            loadDialog(new String[][]{
                    {"\u73b0\u5728\u4e0d\u80fd\u8fc7\u53bb\u3002", "\u5f90 \u7fce",
                            "0", "-1", "-1", "6"}});
        }
    }

    /**
     * Random line from three, with slot 4 "100" because selector 0 leads here.
     */
    private void showShiLianDialogue() {
        // The bound of 3 matches the three entries in words; adding a line without raising it
        // leaves the new line out of reach.
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u770b\u4ec0\u4e48\u770b\uff1f\u6ca1\u89c1\u8fc7\u5bbf\u9189\u5012\u5730\u4e0d\u7701\u4eba\u4e8b\u7684\u5417\uff1f",
                "\u7fe0\u82b1\u554a\uff0c\u545c\u2026\u2026\u545c\u2026\u2026\u7fe0\u82b1\u4ed6\u4e0d\u8981\u6211\u4e86\uff0c\u545c\u2026\u2026",
                "\u4eba\u751f\u5c31\u662f\u4e00\u5f20\u8336\u51e0\uff0c\u4e0a\u9762\u6446\u6ee1\u4e86\u676f\u5177\u2026\u2026"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u65bd \u70bc";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random line from three, with slot 4 "101" for selector 1. Same shape as showShiLianDialogue
     * apart from the text and label.
     */
    private void showCuiHuaDialogue() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u770b\u4ec0\u4e48\u770b\uff1f\u6ca1\u89c1\u8fc7\u6c89\u9c7c\u843d\u96c1\u3001\u95ed\u6708\u7f9e\u82b1\u3001\u4eba\u95f4\u4eba\u7231\u3001\u9a6c\u89c1\u9a6c\u8f7d\u7684\u7f8e\u5973\u5417\uff1f",
                "\u524d\u51e0\u65e5\u6211\u548c\u6211\u592b\u541b\u5435\u4e86\u51e0\u67b6\uff0c\u4ed6\u5c45\u7136\u4ee5\u4e3a\u6211\u8981\u629b\u5f03\u4ed6\uff0c\u6211\u8fd9\u4e48\u91cd\u60c5\u91cd\u4e49\uff0c\u600e\u4e48\u4f1a\u629b\u5f03\u6211\u7684\u7ed3\u53d1\u592b\u541b\u5462\uff1f",
                "\u592b\u541b\uff0c\u4f60\u5728\u54ea\u91cc\u554a\uff1f\u4e0d\u7ba1\u4f60\u79bb\u6211\u6709\u591a\u8fdc\uff0c\u6211\u90fd\u4f1a\u628a\u4f60\u627e\u56de\u6765\u7684\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u7fe0 \u82b1";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Only selector 0 is handled. Any other value loads nothing.
     */
    private void handleWuGuDialogue(int randomIndex) {
        if (randomIndex == 0) showWuGuChat();
    }

    /**
     * Picks one of three lines; slot 4 is "100" to match selector 0.
     */
    private void showWuGuChat() {
        // pick indexes words directly, so the bound of 3 must stay equal to the array length.
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u867d\u7136\u6211\u957f\u7684\u5f88\u4e11\uff0c\u4f46\u662f\u6211\u5f88\u6e29\u67d4\uff0c\u4ece\u6765\u4e0d\u5e72\u4f24\u5929\u5bb3\u7406\u7684\u4e8b\u60c5\uff0c\u5c31\u8fde\u82b1\u82b1\u8349\u8349\u6211\u90fd\u4fdd\u62a4\u7684\u5f88\u597d\u3002",
                "\u8bb0\u5f97\u90a3\u662f\u516c\u5143188\u5e74\u7684\u51ac\u5929\uff0c\u90a3\u5e74\u7684\u96ea\u6bd4\u4ee5\u5f80\u6765\u5f97\u66f4\u665a\u4e00\u4e9b\uff0c\u597d\u4e0d\u5bb9\u6613\u642d\u4e0a\u4e86\u4e8c\u8def\u9a6c\u8f66\uff0c\u7ed3\u679c\u5374\u88ab\u52ab\u5230\u4e86\u8fd9\u91cc\u3002",
                "\u6211\u53ea\u662f\u957f\u4e86\u4e00\u8138\u7edc\u816e\u80e1\uff0c\u5c31\u88ab\u5f3a\u76d7\u4eec\u5f3a\u8feb\u7740\u505a\u5c71\u8d3c\uff0c\u53ef\u662f\u6211\u771f\u7684\u5f88\u6e29\u67d4\uff0c\u53ea\u80fd\u6bcf\u5929\u5728\u8fd9\u91cc\u778e\u6643\u60a0\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u5434 \u4f30";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Only selector 0 leads anywhere.
     */
    private void handleTaiWuJiEvent(int randomIndex) {
        if (randomIndex == 0) showTaiWuJiChat();
    }

    /**
     * Random pick from three lines with slot 4 "100". No setNextState call, unlike the merchant
     * methods.
     */
    private void showTaiWuJiChat() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u6211\u5e08\u627f\u6b66\u5f53\uff0c\u7ec3\u5c31\u4e00\u8eab\u96c4\u6d51\u5185\u529b\uff0c\u53ef\u662f\u6ca1\u6709\u62db\u5f0f\uff0c\u542c\u8bf4\u65e0\u62db\u53ef\u4ee5\u80dc\u6709\u62db\uff0c\u96be\u9053\u8ba9\u6211\u62ff\u8138\u4e0a\u53bb\u78b0\u5417\uff1f",
                "\u56e0\u4e3a\u6211\u5185\u529b\u96c4\u6d51\u6c14\u52bf\u8db3\uff0c\u5be8\u4e3b\u547d\u6211\u5728\u6b64\u5b88\u7740\uff0c\u4e00\u4e9b\u80fd\u529b\u4f4e\u4e0b\u7684\u5bb6\u4f19\u5c31\u8fdb\u4e0d\u4e86\u6211\u65c1\u8fb9\u7684\u79d8\u6d1e\u4e86\u3002",
                "\u597d\u4e86\u597d\u4e86\uff0c\u6211\u627f\u8ba4\u6211\u53ea\u662f\u4e2a\u5b88\u95e8\u7684\uff0c\u6709\u672c\u4e8b\u6765\u54ac\u6211\u554a\uff01\u53cd\u6b63\u6211\u4e0d\u548c\u4f60\u6253\uff0c\u4f60\u4e5f\u4e0d\u80fd\u6253\u6211\uff0c\u563f\u563f\uff01"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u592a\u65e0\u6781";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Selector 0 goes to the equipment merchant, which passes 2 to setNextState. Selector 1 goes
     * to the weapon merchant, which passes 1.
     */
    private void handleBanditMerchantEvent(int randomIndex) {
        if (randomIndex == 0) showEquipPurchaseB();
        else if (randomIndex == 1) showWeaponPurchaseA();
    }

    /**
     * Fixed line with slot 4 "101". After the dialog is loaded, setNextState gets 1, the value
     * every weapon-merchant method here passes.
     */
    private void showWeaponPurchaseA() {
        String[] entry = new String[6];
        entry[0] = "\u77a7\u4e00\u77a7\uff0c\u770b\u4e00\u770b\u4e86\u554a\uff01\u65b0\u9c9c\u51fa\u7089\u7684\u6781\u54c1\u6b66\u5668\u51fa\u8840\u5927\u7529\u5356\u4e86\u554a\uff01";
        entry[1] = "\u6b66\u5668\u5546";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        // Called after loadDialog, the same order every merchant and crafting method in this file
        // follows.
        super.setNextState(1);
    }

    /**
     * Fixed line with slot 4 "100". It then passes 2 to setNextState, as the other equipment
     * merchants do.
     */
    private void showEquipPurchaseB() {
        String[] entry = new String[6];
        entry[0] = "\u6211\u88ab\u76d7\u532a\u4eec\u7279\u8bb8\u5728\u6b64\u7ecf\u8425\uff0c\u5144\u5f1f\u662f\u5426\u9700\u8981\u5e2e\u52a9\uff1f";
        entry[1] = "\u88c5\u5907\u5546";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(2);
    }

    /**
     * Selectors 0 to 2 pick a random-chat speaker and 100 picks a reminder with head key "1". Each
     * branch returns, so only one runs.
     */
    private void handleVanguardEvent(int randomIndex) {
        if (randomIndex == 0) {
            showVanguard001Chat();
            return;
        }
        if (randomIndex == 1) {
            showVanguard007Chat();
            return;
        }
        if (randomIndex == 2) {
            showFuLuChat();
            return;
        }
        // Its line is the same string as the selector-132 reminder in handleRandomDialogue.
        if (randomIndex == 100) {
            loadHeads(new String[]{"1"}, new int[][]
                    {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
            loadDialog(new String[][]{
                    {"\u73b0\u5728\u4e0d\u80fd\u8fc7\u53bb\u3002", "\u5f90 \u7fce",
                            "0", "-1", "-1", "6"}});
        }
    }

    /**
     * Random pick from three lines with slot 4 "100", matching selector 0.
     */
    private void showVanguard001Chat() {
        // A bound of 3 for three lines; lines and bound must change together.
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u5728\u4e0b\u5148\u950b\u519b\u5148\u950b\u8425\u5148\u950b\u961f\u5148\u950b\u957f\u5148\u950b\u96f6\u96f6\u4e00\u3002",
                "\u7ecf\u8fc7\u6211\u4eec\u5148\u950b\u961f\u7684\u6253\u63a2\uff0c\u53d1\u73b0\u6b64\u5904\u5c31\u662f\u654c\u4eba\u7684\u8001\u5de2\uff0c\u5982\u679c\u672b\u5c06\u731c\u7684\u4e0d\u9519\uff0c\u4ece\u8fd9\u91cc\u5f80\u5317\u5c31\u662f\u901a\u5f80\u654c\u4eba\u5fc3\u810f\u7684\u9053\u8def\u3002",
                "\u6211\u4eec\u961f\u526f\u961f\u957f\u8001\u548c\u6211\u62a2\u961f\u957f\u4f4d\u7f6e\uff0c\u4eca\u6b21\u8ba9\u4ed6\u6709\u53bb\u65e0\u56de\uff0c\u54fc\uff01"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u96f6\u96f6\u4e00";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from three lines with slot 4 "101", matching selector 1.
     */
    private void showVanguard007Chat() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u5728\u4e0b\u5148\u950b\u519b\u5148\u950b\u8425\u5148\u950b\u961f\u5148\u950b\u526f\u957f\u5148\u950b\u96f6\u96f6\u4e03\u3002",
                "\u5982\u4f60\u6240\u89c1\uff0c\u6211\u8fd9\u91cc\u662f\u6761\u6b7b\u8def\uff0c\u6211\u4eec\u961f\u957f\u8001\u6000\u7591\u6211\u62a2\u4ed6\u961f\u957f\u4e4b\u804c\uff0c\u9a97\u6211\u8bf4\u8fd9\u91cc\u901a\u5f80\u654c\u4eba\u8001\u5de2\uff0c\u6c14\u6b7b\u6211\u4e86\uff01",
                "\u7ecf\u8fc7\u6211\u4e00\u756a\u8f9b\u82e6\u7684\u6392\u67e5\uff0c\u53d1\u73b0\u8fd9\u91cc\u4f3c\u4e4e\u6709\u5b9d\u7bb1\u7684\u75d5\u8ff9\uff0c\u5c31\u5728\u9644\u8fd1\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u96f6\u96f6\u4e03";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from three lines with slot 4 "102", matching selector 2.
     */
    private void showFuLuChat() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u6211\u53eb\u5bcc\u8def\uff0c\u8fd9\u5012\u9709\u7684\u540d\u5b57\u662f\u6211\u7236\u4eb2\u7ed9\u6211\u8d77\u7684\uff0c\u5982\u4eca\u6210\u4e86\u4fd8\u864f\uff0c\u90c1\u95f7\uff01",
                "\u8fd8\u597d\u6211\u547d\u5927\uff0c\u8d81\u7740\u770b\u5b88\u6211\u7684\u76d7\u532a\u4eec\u4e2d\u5348\u7761\u89c9\uff0c\u6211\u5077\u5077\u8dd1\u4e86\u51fa\u6765\uff0c\u53ef\u662f\u5c71\u4e0a\u5c71\u4e0b\u654c\u4eba\u4f17\u591a\uff0c\u53ea\u6709\u5148\u9f9f\u7f29\u5728\u6b64\u4e86\u3002",
                "\u5176\u5b9e\u6211\u60f3\u8d70\uff0c\u5176\u5b9e\u4e0d\u60f3\u7559\uff0c\u4f46\u662f\u6211\u4e00\u6ca1\u6587\u51ed\uff0c\u4e8c\u6ca1\u80cc\u666f\uff0c\u53ea\u597d\u5728\u6b64\u6df7\u5403\u7b49\u6b7b\u4e86\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u5bcc \u8def";
        entry[4] = "102";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Four speakers at selectors 0 to 3. Selectors 1 and 2 show fixed lines, while 0 and 3 pick at
     * random from two lines each.
     */
    private void handleCampGuardEvent(int randomIndex) {
        if (randomIndex == 0) showZhuJunChat();
        else if (randomIndex == 1) showGuardA();
        else if (randomIndex == 2) showCookGuardChat();
        else if (randomIndex == 3) showWuHaoChat();
    }

    /**
     * Fixed line with slot 4 "102" for selector 2. Its label string is the same one the other
     * guard methods here use.
     */
    private void showCookGuardChat() {
        String[] entry = new String[6];
        entry[0] = "\u6211\u53a8\u827a\u7cbe\u6e5b\uff0c\u4e0a\u5cf0\u5c45\u7136\u4e0d\u8ba9\u6211\u57cb\u9505\u9020\u996d\uff0c\u5374\u8ba9\u6211\u6765\u505a\u62a4\u536b\uff0c\u771f\u662f\u592a\u5e78\u798f\u4e86\u3002";
        entry[1] = "\u536b \u5175";
        entry[4] = "102";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Fixed line with slot 4 "101" for selector 1. It shares its label with showCookGuardChat and
     * the hero-event guards.
     */
    private void showGuardA() {
        String[] entry = new String[6];
        entry[0] = "\u6211\u6b66\u827a\u9ad8\u5f3a\uff0c\u4e0a\u5cf0\u5c45\u7136\u4e0d\u8ba9\u6211\u6740\u654c\u593a\u9635\uff0c\u5374\u8ba9\u6211\u6765\u505a\u62a4\u536b\uff0c\u771f\u662f\u592a\u5c48\u624d\u4e86\u3002";
        entry[1] = "\u536b \u5175";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from two lines with slot 4 "103", matching selector 3.
     */
    private void showWuHaoChat() {
        // Bound 2 for two lines, so pick must come out as 0 or 1.
        int pick = GfxUtil.randomInRange(0, 2);
        String[] words = new String[]{
                "\u5982\u4eca\u6218\u4e8b\u7126\u707c\uff0c\u6211\u53ea\u80fd\u5c3d\u6211\u7ef5\u8584\u4e4b\u529b\uff0c\u6765\u62a4\u536b\u8fd9\u519b\u8425\u7684\u548c\u8c10\u3002",
                "\u548c\u8c10\uff0c\u77e5\u9053\u4ec0\u4e48\u53eb\u548c\u8c10\u5417\uff1f\u4e0d\u8bb8\u821e\u5200\u52a8\u67aa\uff0c\u4e0d\u8bb8\u51fa\u53e3\u6210\u7ae0\uff0c\u4e0d\u8bb8\u85d0\u89c6\u6f5c\u89c4\u5219\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u5434 \u6d69";
        entry[4] = "103";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from two lines with slot 4 "100", matching selector 0.
     */
    private void showZhuJunChat() {
        int pick = GfxUtil.randomInRange(0, 2);
        String[] words = new String[]{
                "\u9ec4\u57d4\u5d69\u5c06\u519b\u867d\u7136\u8001\u6210\u6301\u91cd\uff0c\u4f46\u662f\u6bd5\u7adf\u5e74\u4e8b\u5df2\u9ad8\uff0c\u6211\u8eab\u5904\u58ee\u5e74\uff0c\u5fc5\u5b9a\u80fd\u5efa\u7acb\u66f4\u52a0\u8f89\u714c\u7684\u529f\u4e1a\u3002",
                "\u5929\u4e0b\u7528\u5175\uff0c\u552f\u5feb\u4e0d\u7834\u3002\u8001\u592b\u7684\u95ea\u7535\u6218\u6cd5\u82e5\u80fd\u5b9e\u73b0\uff0c\u80fd\u591f\u8d77\u5230\u4e0d\u53ef\u601d\u8bae\u7684\u4f5c\u7528\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u6731 \u5101";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Same pairing as the other merchant events: selector 0 leads to the equipment merchant, which
     * passes 2 to setNextState, and selector 1 to the weapon merchant, which passes 1.
     */
    private void handleBearCampMerchantEvent(int randomIndex) {
        if (randomIndex == 0) showBearCampEquipMerchant();
        else if (randomIndex == 1) showSmugglerWeaponMerchant();
    }

    /**
     * Fixed line with slot 4 "100". It passes 2 to setNextState after loading.
     */
    private void showBearCampEquipMerchant() {
        String[] entry = new String[6];
        entry[0] = "\u8fd9\u91cc\u5de8\u718a\u4f17\u591a\uff0c\u6765\u6b64\u7684\u4e49\u58eb\u90fd\u4e0e\u5728\u4e0b\u6253\u8fc7\u4ea4\u9053\uff0c\u6765\u770b\u770b\u5427\uff0c\u6211\u8fd9\u6709\u4e0d\u5c11\u6dd8\u6362\u6765\u7684\u597d\u4e1c\u897f\u54e6\uff01";
        entry[1] = "\u88c5\u5907\u5546";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(2);
    }

    /**
     * Fixed line with slot 4 "101". It passes 1 to setNextState after loading.
     */
    private void showSmugglerWeaponMerchant() {
        String[] entry = new String[6];
        entry[0] = "\u8fd9\u5e74\u5934\uff0c\u5f53\u5175\u4e5f\u6ca1\u6709\u591a\u5c11\u6cb9\u6c34\u4e86\uff0c\u53ea\u80fd\u8d70\u79c1\u70b9\u6b66\u5668\u88c5\u5907\uff0c\u5144\u5f1f\u53ef\u6709\u5174\u8da3\u770b\u770b\uff1f";
        entry[1] = "\u6b66\u5668\u5546";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(1);
    }

    /**
     * Selectors 0 and 1 lead to crafting speakers, which pass negative values to setNextState.
     * Selectors 104 to 107 are four reminders, all with head key "4". Each branch returns early.
     */
    private void handleCraftEvent(int randomIndex) {
        if (randomIndex == 0) {
            showEquipCraft();
            return;
        }
        if (randomIndex == 1) {
            showWeaponCraft();
            return;
        }
        // 104 here differs from 104 under event 31: same selector, different line.
        if (randomIndex == 104) {
            loadHeads(new String[]{"4"}, new int[][]
                    {{79, 115, -51, 37, 28, 37, 46, 49, 2}});
            loadDialog(new String[][]{
                    {"\u5148\u522b\u8d70\u90a3\u4e48\u8fdc\uff0c\u5c31\u5728\u8fd9\u9644\u8fd1\u8f6c\u8f6c\u5427\u3002", "\u5218 \u5907",
                            "0", "-1", "-1", "6"}});
            return;
        }
        // 105 is also used by handleEnvoyChaseReminder and handleLargeEvent, each with its own
        // line.
        if (randomIndex == 105) {
            loadHeads(new String[]{"4"}, new int[][]
                    {{79, 115, -51, 37, 28, 37, 46, 49, 2}});
            loadDialog(new String[][]{
                    {"\u5148\u53bb\u897f\u8fb9\u7684\u6218\u573a\u5427\uff0c\u522b\u4e71\u8dd1\u4e86\u3002", "\u5218 \u5907",
                            "0", "-1", "-1", "6"}});
            return;
        }
        if (randomIndex == 106) {
            loadHeads(new String[]{"4"}, new int[][]
                    {{79, 115, -51, 37, 28, 37, 46, 49, 2}});
            loadDialog(new String[][]{
                    {"\u5feb\u53bb\u6218\u573a\u5916\u56f4\u7b49\u671d\u5ef7\u7684\u4f7f\u8005\u5427\uff0c\u522b\u778e\u8f6c\u60a0\u4e86\u3002", "\u5218 \u5907",
                            "0", "-1", "-1", "6"}});
            return;
        }
        if (randomIndex == 107) {
            loadHeads(new String[]{"4"}, new int[][]
                    {{79, 115, -51, 37, 28, 37, 46, 49, 2}});
            loadDialog(new String[][]{
                    {"\u5feb\u53bb\u627e\u5362\u690d\u5427\uff0c\u522b\u778e\u8dd1\u4e86\u3002", "\u5218 \u5907",
                            "0", "-1", "-1", "6"}});
        }
    }

    /**
     * Fixed line with slot 4 "101". It passes -1 to setNextState, the value the other
     * weapon-crafting method also passes; merchants pass positive values.
     */
    private void showWeaponCraft() {
        String[] entry = new String[6];
        entry[0] = "\u6211\u8fd9\u91cc\u53ef\u4ee5\u5408\u6210\u5404\u79cd\u725b\u63b0\u6b66\u5668\uff0c\u51e0\u4f4d\u4e0d\u59a8\u770b\u770b\uff1f";
        entry[1] = "\u6b66\u5668\u5408\u6210";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(-1);
    }

    /**
     * Fixed line with slot 4 "100". It passes -2 to setNextState, the same as showCityEquipCraft.
     */
    private void showEquipCraft() {
        String[] entry = new String[6];
        entry[0] = "\u6211\u8fd9\u91cc\u80fd\u591f\u5b9a\u5236\u5404\u79cd\u9ad8\u7ea7\u88c5\u5907\uff0c\u6765\u770b\u770b\u5427\u3002";
        entry[1] = "\u88c5\u5907\u5408\u6210";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(-2);
    }

    /**
     * Selectors 0 to 4 each pick one speaker. The first two show fixed lines and the other three
     * pick at random from three lines. Other values match no case.
     */
    private void handleHeroEvent(int randomIndex) {
        switch (randomIndex) {
            case 0: showFrontGuardChat(); break;
            case 1: showRearGuardChat(); break;
            case 2: showHuangfuSongChat(); break;
            case 3: showZhongYiChat(); break;
            case 4: showHanLiangChat(); break;
        }
    }

    /**
     * Random pick from three lines with slot 4 "104" for selector 4.
     */
    private void showHanLiangChat() {
        // The bound of 3 equals the three lines in words.
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u6218\u573a\u5f62\u52bf\u77ac\u606f\u4e07\u53d8\uff0c\u4e0d\u60f3\u597d\u5bf9\u5e94\u7b56\u7565\uff0c\u6027\u547d\u5982\u4f55\u5f97\u4fdd\uff1f",
                "\u6211\u548c\u5de1\u903b\u5175\u949f\u4e49\u4e0d\u4e00\u6837\uff0c\u6211\u4e0d\u60f3\u5f53\u4ec0\u4e48\u5c06\u519b\uff0c\u6211\u53ea\u60f3\u52e4\u52e4\u6073\u6073\u5730\u5e72\u597d\u6211\u7684\u672c\u804c\u5de5\u4f5c\u3002",
                "\u5de1\u903b\u4e0d\u662f\u6211\u7684\u672c\u610f\uff0c\u6218\u6597\u4e0d\u662f\u6211\u7684\u5fd7\u613f\uff0c\u53ea\u8981\u6218\u4e89\u5c3d\u5feb\u5e73\u606f\uff0c\u6211\u54ea\u6015\u732e\u51fa\u6211\u5e74\u8f7b\u7684\u751f\u547d\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u97e9 \u4eae";
        entry[4] = "104";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from three lines with slot 4 "103" for selector 3.
     */
    private void showZhongYiChat() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u6211\u662f\u5de1\u903b\u5175\uff0c\u6211\u8981\u52e4\u594b\u5de1\u903b\uff0c\u65e5\u540e\u5f53\u4e2a\u5c06\u519b\u5149\u8000\u95e8\u6963\u3002",
                "\u4fd7\u8bdd\u8bf4\uff0c\u4e0d\u60f3\u5f53\u5c06\u519b\u7684\u58eb\u5175\u5c31\u4e0d\u662f\u4e00\u4e2a\u597d\u58eb\u5175\uff0c\u6240\u4ee5\u6211\u6574\u5929\u8f6c\u60a0\uff0c\u60f3\u600e\u6837\u624d\u80fd\u5f53\u597d\u4e00\u4e2a\u5c06\u519b\u3002",
                "\u522b\u59a8\u788d\u6211\u8f6c\u60a0\uff0c\u6211\u53ef\u662f\u5c06\u6765\u7684\u5927\u5c06\u519b\uff0c\u5c31\u50cf\u9ec4\u57d4\u5c06\u519b\u3001\u4f55\u8fdb\u5c06\u519b\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u949f \u4e49";
        entry[4] = "103";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from three lines with slot 4 "102" for selector 2.
     */
    private void showHuangfuSongChat() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u4e3a\u56fd\u4fdd\u5bb6\u56ed\uff0c\u4e3a\u56fd\u706d\u8d3c\u4f17\uff0c\u8001\u673d\u6211\u65f6\u523b\u4e3a\u5929\u4e0b\u82cd\u751f\u4e4b\u5e78\u798f\u7740\u60f3\u3002",
                "\u60f3\u6211\u5e74\u8f7b\u4e4b\u65f6\uff0c\u62f3\u6253\u5c11\u6797\u6b66\u5f53\uff0c\u811a\u8e22\u5ce8\u7709\u6606\u4ed1\uff0c\u4f55\u7b49\u610f\u6c14\u98ce\u53d1\u3002",
                "\u5e74\u8f7b\u4eba\u4e0d\u8981\u5fc3\u6d6e\u6c14\u8e81\u3001\u5c45\u529f\u81ea\u50b2\u3002\u5982\u4eca\u6218\u4e71\u6b63\u662f\u5c14\u7b49\u7acb\u529f\u62a5\u56fd\u7684\u5927\u597d\u673a\u4f1a\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u9ec4\u57d4\u5d69";
        entry[4] = "102";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Fixed line with slot 4 "101". It shares its label string with showFrontGuardChat and the
     * camp guards.
     */
    private void showRearGuardChat() {
        String[] entry = new String[6];
        entry[0] = "\u6211\u662f\u5c06\u519b\u7684\u9a6c\u540e\u70ae\uff0c\u5c06\u519b\u53bb\u54ea\u91cc\uff0c\u6211\u5c31\u53bb\u54ea\u91cc\uff0c\u6211\u8981\u4fdd\u8bc1\u5c06\u519b\u7684\u80cc\u540e\u6ca1\u6709\u5371\u9669\u3002";
        entry[1] = "\u536b \u5175";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Fixed line with slot 4 "100" for selector 0.
     */
    private void showFrontGuardChat() {
        String[] entry = new String[6];
        entry[0] = "\u6211\u662f\u5c06\u519b\u7684\u9a6c\u524d\u5352\uff0c\u5c06\u519b\u53bb\u54ea\u91cc\uff0c\u6211\u5c31\u53bb\u54ea\u91cc\uff0c\u6211\u8981\u4fdd\u8bc1\u5c06\u519b\u524d\u65b9\u7684\u5b89\u5168\u3002";
        entry[1] = "\u536b \u5175";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Selector 0 leads to the equipment merchant, which passes 2 to setNextState, and 1 to the
     * weapon merchant, which passes 1.
     */
    private void handleHanCampMerchantEvent(int randomIndex) {
        if (randomIndex == 0) showEquipPurchase();
        else if (randomIndex == 1) showWeaponPurchaseB();
    }

    /**
     * Fixed line with slot 4 "100", then setNextState(2).
     */
    private void showEquipPurchase() {
        String[] entry = new String[6];
        entry[0] = "\u5728\u6c49\u519b\u7684\u8f96\u4e0b\u505a\u751f\u610f\u5c31\u662f\u6709\u5b89\u5168\u611f\u3002\u6211\u8fd9\u8d27\u7269\u4e5f\u53ef\u7b97\u9f50\u5168\uff0c\u4f60\u4eec\u6765\u770b\u770b\uff1f";
        entry[1] = "\u88c5\u5907\u5546";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(2);
    }

    /**
     * Fixed line with slot 4 "101", then setNextState(1).
     */
    private void showWeaponPurchaseB() {
        String[] entry = new String[6];
        entry[0] = "\u7ecf\u6d4e\u4e0d\u666f\u6c14\uff0c\u91d1\u878d\u98ce\u66b4\u53c8\u5e2d\u5377\u800c\u81f3\u3002\u5982\u4eca\u53ea\u80fd\u5012\u5356\u4e9b\u6b66\u5668\u88c5\u5907\u6765\u5957\u73b0\u4e86\uff01";
        entry[1] = "\u6b66\u5668\u5546";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(1);
    }

    /**
     * Selector 0 leads to a single-line speaker and 1 to a three-line random speaker. Other values
     * load nothing.
     */
    private void handleDeserterEvent(int randomIndex) {
        if (randomIndex == 0) showWoodcutterChat();
        else if (randomIndex == 1) showDeserterChat();
    }

    /**
     * Its words array holds one line, and the bound passed to randomInRange is 1, so pick must be
     * 0 for the lookup to succeed. A second line would need the bound raised to 2.
     */
    private void showWoodcutterChat() {
        int pick = GfxUtil.randomInRange(0, 1);
        String[] words = new String[]{
                "\u6211\u5c31\u53ea\u662f\u6765\u780d\u67f4\u7684\uff0c\u4e0d\u4fe1\uff0c\u4f60\u770b\u6211\u8eab\u8fb9\u7684\u67f4\u706b\uff0c\u5792\u7684\u591a\u6f02\u4eae\uff0c\u591a\u6574\u9f50\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u6a35 \u592b";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from three lines with slot 4 "101" for selector 1.
     */
    private void showDeserterChat() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u4e0d\u662f\u5427\uff1f\u6211\u9003\u5230\u8fd9\u91cc\u4e5f\u88ab\u4f60\u4eec\u53d1\u73b0\u4e86\uff1f",
                "\u519b\u7237\u884c\u884c\u597d\uff0c\u60a8\u5c31\u628a\u6211\u5f53\u6210\u4e00\u4e2a\u5c41\uff0c\u653e\u4e86\u6211\u5427\uff01",
                "\u5c0f\u4eba\u4e5f\u53ea\u662f\u666e\u901a\u8d31\u6c11\u51fa\u8eab\uff0c\u53ea\u4e0d\u8fc7\u8bef\u5165\u8fd9\u8425\u5730\uff0c\u5374\u88ab\u6293\u4e86\u58ee\u4e01\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u9003 \u5175";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Selectors 0 and 1 lead to merchants and 111 to a head-key "1" reminder. Each branch returns
     * so only one dialog loads.
     */
    private void handleEscapeEvent(int randomIndex) {
        if (randomIndex == 0) {
            showWarZoneEquipMerchant();
            return;
        }
        if (randomIndex == 1) {
            showWarZoneWeaponMerchant();
            return;
        }
        // Uses the same selector, 111, as handleFindExitReminder, but its line is separate.
        if (randomIndex == 111) {
            loadHeads(new String[]{"1"}, new int[][]
                    {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
            loadDialog(new String[][]{
                    {"\u522b\u4e71\u8d70\u4e86\uff0c\u8d76\u7d27\u4ece\u5357\u9762\u7684\u51fa\u53e3\u9003\u5427\uff01", "\u5f90 \u7fce",
                            "0", "-1", "-1", "6"}});
        }
    }

    /**
     * Fixed line with slot 4 "101", then setNextState(1) like the other weapon merchants.
     */
    private void showWarZoneWeaponMerchant() {
        String[] entry = new String[6];
        entry[0] = "\u53ea\u8981\u4f60\u51fa\u5f97\u8d77\u4ef7\uff0c\u54ea\u6015\u4f60\u662f\u5927\u6c49\u7687\u5e1d\uff0c\u6211\u4e00\u6837\u80fd\u7ed9\u4f60\u641e\u5230\u5408\u9002\u7684\u6b66\u5668\uff01";
        entry[1] = "\u6b66\u5668\u5546";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(1);
    }

    /**
     * Fixed line with slot 4 "100", then setNextState(2) like the other equipment merchants.
     */
    private void showWarZoneEquipMerchant() {
        String[] entry = new String[6];
        entry[0] = "\u8fd1\u65e5\u751f\u610f\u4e0d\u597d\u505a\uff0c\u53ea\u6709\u5728\u8fd9\u6218\u4e71\u4e4b\u5730\u78b0\u78b0\u8fd0\u6c14\uff0c\u5144\u5f1f\u4f55\u4e0d\u5728\u6211\u8fd9\u6dd8\u6dd8\u5b9d\uff1f";
        entry[1] = "\u88c5\u5907\u5546";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(2);
    }

    /**
     * Selectors 0 to 19 each map to one speaker. The reminders sit at 100 to 107 except 104, so
     * 104 and any unlisted value load nothing. Since every tested value is distinct, the order of
     * the tests does not change the result; for example, 13 reaches showGuardHorseRule, whose slot
     * 4 is "113".
     */
    private void handleLargeEvent(int randomIndex) {
        if (randomIndex == 19) showWeaponPurchaseC();
        else if (randomIndex == 0) showForbiddenGuardB();
        else if (randomIndex == 1) showForbiddenGuardA();
        else if (randomIndex == 2) showMengFuDialogue();
        else if (randomIndex == 3) showYangChiDialogue();
        else if (randomIndex == 4) showZhangWeiDialogue();
        else if (randomIndex == 5) showFurongSisterDialogue();
        else if (randomIndex == 6) showMedicineMerchant();
        else if (randomIndex == 7) showWuFuDialogue();
        else if (randomIndex == 8) showCityEquipMerchant();
        else if (randomIndex == 9) showZhouWuDialogue();
        else if (randomIndex == 10) showCityEquipCraft();
        else if (randomIndex == 11) showCeoDialogue();
        else if (randomIndex == 12) showEnvoyDialogue();
        else if (randomIndex == 13) showGuardHorseRule();
        else if (randomIndex == 14) showGuardBirdRule();
        else if (randomIndex == 15) showGuoXiaoDialogue();
        else if (randomIndex == 16) showZhaoWeiDialogue();
        else if (randomIndex == 17) showLiMengDialogue();
        else if (randomIndex == 18) showCityWeaponCraft();
        else if (randomIndex == 105) showCityGateReminder();
        else if (randomIndex == 101) showMansionFirstReminder();
        else if (randomIndex == 102) showLiuBeiBusinessReminder();
        else if (randomIndex == 103) showStayPutReminder();
        else if (randomIndex == 100) showStayInCityReminder();
        else if (randomIndex == 106) showPalaceJobReminder();
        else if (randomIndex == 107) showWrongWayToMansion();
    }

    /**
     * Reminder for selector 107 with head key "1" and an inline row.
     */
    private void showWrongWayToMansion() {
        loadHeads(new String[]{"1"}, new int[][]
                {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
        loadDialog(new String[][]{
                {"\u5b98\u90b8\u4e0d\u5728\u8fd9\u4e2a\u65b9\u5411\u3002", "\u5f90 \u7fce",
                        "0", "-1", "-1", "6"}});
    }

    /**
     * Reminder for selector 106 with head key "1".
     */
    private void showPalaceJobReminder() {
        loadHeads(new String[]{"1"}, new int[][]
                {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
        loadDialog(new String[][]{
                {"\u8fd8\u662f\u522b\u778e\u8f6c\u60a0\u4e86\uff0c\u5feb\u53bb\u5bab\u6bbf\u8c0b\u4e2a\u5dee\u4e8b\u5427\u3002", "\u5f90 \u7fce",
                        "0", "-1", "-1", "6"}});
    }

    /**
     * Reminder for selector 100. It uses the same head key and inline slot values as the other
     * reminders in this event.
     */
    private void showStayInCityReminder() {
        loadHeads(new String[]{"1"}, new int[][]
                {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
        loadDialog(new String[][]{
                {"\u73b0\u5728\u522b\u51fa\u57ce\u4e86\uff0c\u5feb\u53bb\u5bab\u6bbf\u8c0b\u4e2a\u5dee\u4e8b\u5427\u3002", "\u5f90 \u7fce",
                        "0", "-1", "-1", "6"}});
    }

    /**
     * Reminder for selector 105 under event 9. Event 8 and event 27 show other lines for 105.
     */
    private void showCityGateReminder() {
        loadHeads(new String[]{"1"}, new int[][]
                {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
        loadDialog(new String[][]{
                {"\u8fd8\u662f\u5feb\u53bb\u57ce\u95e8\u770b\u770b\u5427\uff0c\u522b\u4e71\u8dd1\u4e86\u3002", "\u5f90 \u7fce",
                        "0", "-1", "-1", "6"}});
    }

    /**
     * Reminder for selector 101 under event 9. handleWanchengReminder shows a different line for
     * 101 under event 7.
     */
    private void showMansionFirstReminder() {
        loadHeads(new String[]{"1"}, new int[][]
                {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
        loadDialog(new String[][]{
                {"\u8fd8\u662f\u5148\u53bb\u5b98\u90b8\u8c03\u52a8\u5175\u9a6c\u518d\u51fa\u57ce\u5427\u3002", "\u5f90 \u7fce",
                        "0", "-1", "-1", "6"}});
    }

    /**
     * Reminder for selector 103, with head key "1".
     */
    private void showStayPutReminder() {
        loadHeads(new String[]{"1"}, new int[][]
                {{76, 120, -47, 49, 29, 49, 47, 46, 2}});
        loadDialog(new String[][]{
                {"\u6ca1\u4ec0\u4e48\u4e8b\u5c31\u522b\u4e71\u8dd1\u4e86\u5427\u3002", "\u5f90 \u7fce",
                        "0", "-1", "-1", "6"}});
    }

    /**
     * Shared by two handlers: handleLargeEvent reaches it with selector 102 and
     * handleLuoyangStreetDialogue with 103. A text change shows up under both.
     */
    private void showLiuBeiBusinessReminder() {
        loadHeads(new String[]{"4"}, new int[][]
                {{79, 115, -51, 37, 28, 37, 46, 49, 2}});
        loadDialog(new String[][]{
                {"\u522b\u778e\u8f6c\u4e86\uff0c\u8d76\u7d27\u53bb\u529e\u6b63\u4e8b\u5427\u3002", "\u5218 \u5907",
                        "0", "-1", "-1", "6"}});
    }

    /**
     * Random pick from two lines with slot 4 "117", which is 100 plus its selector, 17.
     */
    private void showLiMengDialogue() {
        // The bound of 2 matches the two lines.
        int pick = GfxUtil.randomInRange(0, 2);
        String[] words = new String[]{
                "\u770b\u770b\u6211\u8eab\u4e0a\uff0c\u5de6\u9752\u9f99\uff0c\u53f3\u767d\u864e\uff0c\u8001\u725b\u5728\u8170\u95f4\uff0c\u67f4\u5200\u5728\u80f8\u53e3\uff0c\u4eba\u6321\u6740\u4eba\uff0c\u4f5b\u6321\u6740\u4f5b\u3002",
                "\u6ca1\u6709\u50cf\u6837\u7684\u5175\u5668\uff0c\u5c31\u53ea\u80fd\u548c\u6211\u4e00\u6837\u5728\u8fd9\u5b88\u57ce\u5de1\u903b\u4e86\uff0c\u5509\u2026\u2026"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u674e \u5b5f";
        entry[4] = "117";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from two lines with slot 4 "116" for selector 16.
     */
    private void showZhaoWeiDialogue() {
        int pick = GfxUtil.randomInRange(0, 2);
        String[] words = new String[]{
                "\u5f53\u521d\u5728\u6218\u573a\u4e0a\u53d7\u4e86\u6b21\u4f24\uff0c\u53ea\u80fd\u56de\u57ce\u5f53\u4e2a\u5b88\u536b\u4e86\u3002\u5509\u2026\u2026",
                "\u51fa\u95e8\u5728\u5916\uff0c\u4e00\u5b9a\u8981\u914d\u597d\u88c5\u5907\uff0c\u53ef\u4e0d\u8981\u548c\u6211\u4e00\u6837\uff0c\u9057\u61be\u7ec8\u751f\u554a\uff01"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u8d75 \u7ef4";
        entry[4] = "116";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from two lines with slot 4 "115" for selector 15.
     */
    private void showGuoXiaoDialogue() {
        int pick = GfxUtil.randomInRange(0, 2);
        String[] words = new String[]{
                "\u5982\u4eca\u90fd\u6ca1\u6709\u4eba\u91cd\u89c6\u6587\u5316\u6559\u80b2\u4e86\uff0c\u6211\u8fd9\u8001\u5b66\u7a76\u4e5f\u5c31\u5149\u8363\u4e0b\u5c97\u4e86\u3002",
                "\u60f3\u5f53\u521d\u6211\u8fd8\u5f53\u8fc7\u4f55\u8fdb\u5c06\u519b\u7684\u8001\u5e08\uff0c\u5982\u4eca\u5374\u95f2\u8d4b\u5728\u5bb6\uff0c\u53ef\u60dc\u6211\u8fd9\u4e00\u809a\u5b50\u77e5\u8bc6\u65e0\u4eba\u95ee\u6d25\u554a\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u90ed \u5b5d";
        entry[4] = "115";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Fixed line with slot 4 "114" for selector 14. It shares its label with showGuardHorseRule.
     */
    private void showGuardBirdRule() {
        String[] entry = new String[6];
        entry[0] = "\u6d1b\u9633\u57ce\u5185\u4e0d\u8bb8\u9a91\u9e1f\u3001\u9a91\u732a\u3001\u9a91\u9a86\u9a7c\uff0c\u8fdd\u8005\u91cd\u6253\u56db\u5341\u519b\u68cd\u3002";
        entry[1] = "\u536b \u5175";
        entry[4] = "114";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Fixed line with slot 4 "113" for selector 13.
     */
    private void showGuardHorseRule() {
        String[] entry = new String[6];
        entry[0] = "\u6d1b\u9633\u57ce\u5185\u4e0d\u8bb8\u9a91\u9a6c\u3001\u9a91\u9a74\u3001\u9a91\u725b\uff0c\u8fdd\u8005\u91cd\u6253\u56db\u5341\u519b\u68cd\u3002";
        entry[1] = "\u536b \u5175";
        entry[4] = "113";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from two lines with slot 4 "112" for selector 12.
     */
    private void showEnvoyDialogue() {
        int pick = GfxUtil.randomInRange(0, 2);
        String[] words = new String[]{
                "\u8fd9\u53ef\u600e\u4e48\u529e\uff1f\u7687\u4e0a\u60f3\u5403\u5305\u5b50\uff0c\u53ef\u662f\u8fd9\u5bb6\u552f\u4e00\u7684\u5305\u5b50\u5e97\u505a\u5305\u5b50\u8fd8\u4e0d\u653e\u9985\u513f\uff0c\u7ea0\u7ed3\u6b7b\u6211\u4e86\u3002",
                "\u4e0d\u7ba1\u4e86\uff0c\u5c31\u7b97\u7687\u4e0a\u602a\u7f6a\u4e0b\u6765\u6211\u4e5f\u65e0\u8ba1\u53ef\u65bd\u4e86\u3002\u5509\uff0c\u8fd9\u5305\u5b50\u5e97\u8001\u677f\u662f\u8c01\u554a\uff1f\u5bb3\u4eba\u5bb3\u5df1\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u4f7f \u8005";
        entry[4] = "112";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from three lines with slot 4 "111" for selector 11. Slot 1 is a plain ASCII
     * label, unlike the escaped labels elsewhere.
     */
    private void showCeoDialogue() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u6211\u8fd9\u4e0d\u5356\u4e1c\u897f\uff0c\u53ea\u8d1f\u8d23\u7ed9\u6211\u4eec\u5546\u884c\u7684\u4f19\u8ba1\u4eec\u4f9b\u8d27\u3002",
                "\u5168\u56fd\u5404\u5730\u90fd\u6709\u6211\u4eec\u5546\u53f7\u7684\u5546\u4eba\u9500\u552e\u7269\u54c1\uff0c\u6211\u4eec\u8981\u6c42\u5458\u5de5\u4eec\uff0c\u7edf\u4e00\u7740\u88c5\uff0c\u5fae\u7b11\u5f85\u5ba2\u3002",
                "\u6211\u4eec\u5546\u53f7\u7684\u7406\u5ff5\u5c31\u662f\uff0c\u79f0\u9738\u5168\u56fd\u5546\u4e1a\u8d38\u6613\uff0c\u51b2\u51fa\u56fd\u95e8\uff0c\u9010\u6b65\u79f0\u9738\u4e16\u754c\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "CEO";
        entry[4] = "111";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from three lines with slot 4 "109" for selector 9.
     */
    private void showZhouWuDialogue() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u6211\u7684\u5174\u8da3\u7231\u597d\u53ef\u5206\u4e3a\u9759\u6001\u548c\u52a8\u6001\u4e24\u79cd\uff0c\u9759\u6001\u5c31\u662f\u7761\u89c9\uff0c\u52a8\u6001\u5c31\u662f\u7ffb\u8eab\u3002",
                "\u505a\u4eba\u8981\u5b66\u61d2\u7f8a\u7f8a\uff0c\u5ac1\u4eba\u5c31\u5ac1\u7070\u592a\u72fc\u3002",
                "\u5f53\u54e5\u4e00\u4e2a\u4eba\u5728\u4ef0\u671b\u5929\u7a7a\u7684\u65f6\u5019\uff0c\u54e5\u5e76\u4e0d\u60f3\u5bfb\u627e\u4ec0\u4e48\u3002\u54e5\u53ea\u662f\u5bc2\u5bde\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u5468 \u4e94";
        entry[4] = "109";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from three lines with slot 4 "107" for selector 7.
     */
    private void showWuFuDialogue() {
        int pick = GfxUtil.randomInRange(0, 3);
        String[] words = new String[]{
                "\u90a3\u597d\u5427\uff0c\u6211\u5c31\u52c9\u4e3a\u5176\u96be\u5ac1\u7ed9\u4f60\u597d\u4e86\uff0c\u4e0d\u8fc7\u4e00\u5b9a\u8981\u75bc\u6211\uff0c\u4e0d\u8bb8\u9a82\u6211\uff0c\u6211\u5f00\u5fc3\u8981\u966a\u7740\u6211\u5f00\u5fc3\uff0c\u6211\u4e0d\u5f00\u5fc3\uff0c\u4f60\u8981\u54c4\u6211\u5f00\u5fc3\u2026\u2026",
                "\u6211\u662f\u4e2a\u6f14\u5458\uff0c\u4e00\u770b\u89c1\u6f02\u4eaeMM\u773c\u5c31\u5706\u2026\u2026",
                "\u73b0\u5b9e\u7684\u793e\u4f1a\uff0c\u6bc1\u4e86\u6211\u4e00\u4e2a\u505a\u597d\u4eba\u7684\u673a\u4f1a\uff01"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u6b66 \u592b";
        entry[4] = "107";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from four lines with slot 4 "105" for selector 5.
     */
    private void showFurongSisterDialogue() {
        // The bound of 4 matches the four lines; indexes 0 to 3 stay in range.
        int pick = GfxUtil.randomInRange(0, 4);
        String[] words = new String[]{
                "\u522b\u88ab\u6211\u7684\u540d\u5b57\u5413\u5230\uff0c\u6211\u4e5f\u4e0d\u77e5\u4e3a\u4ec0\u4e48\uff0c\u6211\u7684\u59d0\u59d0\u957f\u76f8\u548c\u6211\u5dee\u90a3\u4e48\u591a\u3002",
                "\u6709\u4f4d\u53eb\u534e\u4f57\u7684\u795e\u533b\u8fd8\u7ed9\u6211\u4eec\u8299\u84c9\u59d0\u59b9\u770b\u8fc7\uff0c\u8bf4\u662f\u4ec0\u4e48\u9057\u4f20\u57fa\u4ec0\u4e48\u56e0\u7684\u95ee\u9898\uff0c\u6211\u771f\u7684\u5f88\u56f0\u6270\u3002",
                "\u81ea\u4ece\u6211\u59d0\u59d0\u51fa\u4e86\u540d\uff0c\u4e0a\u4e86\u7535\u89c6\u4e4b\u540e\uff0c\u6211\u5c31\u5f7b\u5e95\u88ab\u4eba\u9057\u5fd8\u5728\u4e86\u8fd9\u6d1b\u9633\u57ce\u91cc\uff0c\u5b64\u82b3\u81ea\u8d4f\u4e86\u3002",
                "\u4ec0\u4e48\uff1f\u4f60\u4e0d\u8ba4\u8bc6\u6211\u59d0\u59d0\uff1f\u5979\u5c31\u662f\u5927\u540d\u9f0e\u9f0e\u7684\u8299\u84c9\u59d0\u59d0\u5440\uff0c\u90a3\u76f8\u8c8c\uff0c\u5567\uff01\u90a3\u8170\u8eab\uff0c\u5567\uff01\u771f\u662f\u8ba9\u4eba\u65e0\u8bed\u554a\u2026\u2026"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u8299\u84c9\u59b9\u59b9";
        entry[4] = "105";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Fixed line with slot 4 "104" for selector 4, and no setNextState call.
     */
    private void showZhangWeiDialogue() {
        String[] entry = new String[6];
        entry[0] = "\u522b\u542c\u4ed6\u778e\u8bf4\uff0c\u66f9\u90fd\u5c09\u5411\u6765\u6cbb\u519b\u4e25\u683c\uff0c\u6211\u4eec\u5728\u6b64\u5b88\u536b\u5b9a\u5f53\u5c3d\u5fc3\u7aed\u529b\u3002";
        entry[1] = "\u5f20 \u4f1f";
        entry[4] = "104";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Fixed line with slot 4 "103" for selector 3.
     */
    private void showYangChiDialogue() {
        String[] entry = new String[6];
        entry[0] = "\u66f9\u90fd\u5c09\u5e9c\u90b8\u5411\u6765\u6212\u5907\u68ee\u4e25\uff0c\u6211\u7b49\u5728\u6b64\u4e5f\u53ea\u662f\u6446\u6446\u6837\u5b50\u7f62\u4e86\u3002";
        entry[1] = "\u6768 \u6c60";
        entry[4] = "103";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from two lines with slot 4 "102" for selector 2.
     */
    private void showMengFuDialogue() {
        int pick = GfxUtil.randomInRange(0, 2);
        String[] words = new String[]{
                "\u5c0f\u5c06\u6211\u8eab\u7ecf\u767e\u6218\u5f97\u6b64\u5e26\u5200\u6bbf\u5916\u4f8d\u536b\u7684\u6b8a\u8363\uff0c\u5982\u4eca\u5374\u57cb\u6ca1\u5728\u6b64\u4e0d\u80fd\u51fa\u57ce\u8ba8\u9006\uff0c\u7740\u5b9e\u9057\u61be\u554a\uff01",
                "\u5927\u98ce\u8d77\u516e\u4e91\u98de\u626c\uff0c\u5a01\u52a0\u6d77\u5185\u516e\u5f52\u6545\u4e61\u3002\u5b89\u5f97\u731b\u58eb\u516e\u5b88\u56db\u65b9\uff01"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u731b \u592b";
        entry[4] = "102";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Same text and label as showForbiddenGuardB. Only slot 4 differs: "101" here for selector 1.
     */
    private void showForbiddenGuardA() {
        String[] entry = new String[6];
        entry[0] = "\u5927\u6bbf\u7981\u5730\uff0c\u95f2\u6742\u4eba\u7b49\u4e0d\u5f97\u8fdb\u5165\u3002";
        entry[1] = "\u7981 \u536b";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Same text and label as showForbiddenGuardA, with slot 4 "100" for selector 0.
     */
    private void showForbiddenGuardB() {
        String[] entry = new String[6];
        entry[0] = "\u5927\u6bbf\u7981\u5730\uff0c\u95f2\u6742\u4eba\u7b49\u4e0d\u5f97\u8fdb\u5165\u3002";
        entry[1] = "\u7981 \u536b";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Fixed line with slot 4 "119" for selector 19, then setNextState(1) like the other weapon
     * merchants.
     */
    private void showWeaponPurchaseC() {
        String[] entry = new String[6];
        entry[0] = "\u51fa\u95e8\u5728\u5916\u600e\u80fd\u6ca1\u6709\u4ef6\u50cf\u6837\u7684\u6b66\u5668\uff1f\u4e0d\u5dee\u94b1\u7684\u8bdd\u5c31\u6765\u770b\u770b\u5427\u3002";
        entry[1] = "\u6b66\u5668\u5546";
        entry[4] = "119";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(1);
    }

    /**
     * Fixed line with slot 4 "108" for selector 8, then setNextState(2).
     */
    private void showCityEquipMerchant() {
        String[] entry = new String[6];
        entry[0] = "\u5404\u79cd\u88c5\u5907\u5e94\u6709\u5c3d\u6709\uff0c\u6b22\u8fce\u9009\u8d2d\u3002";
        entry[1] = "\u88c5\u5907\u5546";
        entry[4] = "108";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(2);
    }

    /**
     * Fixed line with slot 4 "106" for selector 6. It is the only method in this file that passes
     * 3 to setNextState.
     */
    private void showMedicineMerchant() {
        String[] entry = new String[6];
        entry[0] = "\u5c45\u5bb6\u65c5\u884c\u3001\u6740\u4eba\u8d8a\u8d27\u5fc5\u5907\u826f\u836f\uff0c\u6765\u770b\u770b\u5982\u4f55\uff1f";
        entry[1] = "\u836f\u54c1\u5546";
        entry[4] = "106";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(3);
    }

    /**
     * Fixed line with slot 4 "118" for selector 18, then setNextState(-1) like showWeaponCraft.
     */
    private void showCityWeaponCraft() {
        String[] entry = new String[6];
        entry[0] = "\u60a8\u624b\u91cc\u6b66\u5668\u592a\u6b21\u4e86\u70b9\u513f\u5427\uff01\u6211\u8fd9\u6709\u72ec\u95e8\u79d8\u6cd5\u53ef\u4ee5\u5e2e\u60a8\u5408\u6210\u5404\u79cd\u725b\u63b0\u6b66\u5668\uff01\u4eba\u6321\u6740\u4eba\uff0c\u4f5b\u6321\u6740\u4f5b\uff01";
        entry[1] = "\u6b66\u5668\u5408\u6210";
        entry[4] = "118";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(-1);
    }

    /**
     * Fixed line with slot 4 "110" for selector 10, then setNextState(-2) like showEquipCraft.
     */
    private void showCityEquipCraft() {
        String[] entry = new String[6];
        entry[0] = "\u60a8\u7a7f\u90a3\u8eab\u88c5\u5907\u5230\u5e95\u600e\u4e48\u6d3b\u5230\u73b0\u5728\u7684\uff1f\u5c0f\u5fc3\u8fd0\u6c14\u53ef\u80fd\u5c31\u6b64\u5230\u5934\u4e86\uff0c\u5feb\u8ba9\u6211\u66ff\u60a8\u5408\u6210\u725b\u63b0\u88c5\u5907\u5427\uff01";
        entry[1] = "\u88c5\u5907\u5408\u6210";
        entry[4] = "110";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
        super.setNextState(-2);
    }

    /**
     * Selectors 0 to 6 each pick one random-chat speaker, and 103 reuses the shared reminder from
     * event 9. The tests are out of numeric order, but each value is distinct, so the order
     * changes nothing.
     */
    private void handleLuoyangStreetDialogue(int randomIndex) {
        if (randomIndex == 1) showBaiShiTongDialogue();
        else if (randomIndex == 2) showMangFuDialogue();
        else if (randomIndex == 0) showLuZhiChat();
        else if (randomIndex == 3) showQinHanDialogue();
        else if (randomIndex == 6) showJiaLiuDialogue();
        else if (randomIndex == 4) showZhouSiDialogue();
        else if (randomIndex == 5) showHanXixueDialogue();
        else if (randomIndex == 103) showLiuBeiBusinessReminder();
    }

    /**
     * Random pick from four lines with slot 4 "105" for selector 5. One of the four lines is
     * written in plain ASCII rather than escapes.
     */
    private void showHanXixueDialogue() {
        // The bound of 4 matches the four entries of childChat.
        int pick = GfxUtil.randomInRange(0, 4);
        String[] childChat = new String[]{
                "\u68b3\u6d17\u7f62\uff0c\u72ec\u501a\u671b\u6c5f\u697c\u3002\u8fc7\u5c3d\u5343\u5e06\u7686\u4e0d\u662f\uff0c\u659c\u6656\u8109\u8109\u6c34\u60a0\u60a0\uff0c\u80a0\u65ad\u767d\u82f9\u6d32\uff01",
                "\u67ab\u53f6\u5343\u679d\u590d\u4e07\u679d\uff0c\u6c5f\u6865\u63a9\u6620\u66ae\u5e06\u8fdf\u3002\u5fc6\u541b\u5fc3\u4f3c\u897f\u6c5f\u6c34\uff0c\u65e5\u591c\u4e1c\u6d41\u65e0\u6b47\u65f6\u3002",
                "\u522b\u68a6\u4f9d\u4f9d\u5230\u8c22\u5bb6\uff0c\u5c0f\u5eca\u56de\u5408\u66f2\u9611\u659c\u3002\u591a\u60c5\u53ea\u6709\u6625\u5ead\u6708\uff0c\u72b9\u4e3a\u79bb\u4eba\u7167\u843d\u82b1\u3002",
                "I was meant for you.And you were meant for me."
        };
        String[] entry = new String[6];
        entry[0] = childChat[pick];
        entry[1] = "\u97e9\u60dc\u96ea";
        entry[4] = "105";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from four lines with slot 4 "104" for selector 4.
     */
    private void showZhouSiDialogue() {
        int pick = GfxUtil.randomInRange(0, 4);
        String[] childChat = new String[]{
                "\u957f\u65e5\u6162\u6162\uff0c\u65e0\u5fc3\u7761\u7720\uff0c\u770b\u5c0f\u54e5\u5668\u5b87\u4e0d\u51e1\u65e5\u540e\u5b9a\u5f53\u98de\u9ec4\u817e\u8fbe\u3002",
                "\u6700\u8fd1\u57ce\u91cc\u9609\u515a\u592a\u751f\u731b\u4e86\uff0c\u628a\u6301\u671d\u653f\u4e0d\u8bf4\uff0c\u7adf\u7136\u8fd8\u6b3a\u7537\u9738\u5973\uff0c\u771f\u662f\u5a76\u53ef\u5fcd\u53d4\u4e0d\u80fd\u5fcd\u3002",
                "\u8fd1\u51e0\u65e5\u4e0d\u77e5\u4e3a\u4f55\u5de6\u773c\u76ae\u8df3\u7684\u5389\u5bb3\uff0c\u4f30\u8ba1\u662f\u8d22\u8fd0\u5feb\u5230\u4e86\uff0c\u6211\u5f97\u518d\u8f6c\u60a0\u8f6c\u60a0\uff0c\u7b49\u7740\u53d1\u8d22\u3002",
                "\u4eba\u751f\u6709\u65f6\u5c31\u50cf\u7535\u8111\uff0c\u8bf4\u6b7b\u673a\u5c31\u6b7b\u673a\uff0c\u6ca1\u5f97\u5546\u91cf\u3002"
        };
        String[] entry = new String[6];
        entry[0] = childChat[pick];
        entry[1] = "\u5468 \u56db";
        entry[4] = "104";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from four lines with slot 4 "106" for selector 6.
     */
    private void showJiaLiuDialogue() {
        int pick = GfxUtil.randomInRange(0, 4);
        String[] childChat = new String[]{
                "\u4eba\u5bb6\u6709\u7684\u662f\u80cc\u666f\uff0c\u800c\u6211\u6709\u7684\u662f\u80cc\u5f71\u3002",
                "\u6ce1\u599e\u5c31\u50cf\u6302QQ\uff0c\u6bcf\u5929\u54c4\u59792\u4e2a\u5c0f\u65f6\uff0c\u5f88\u5feb\u5c31\u53ef\u4ee5\u592a\u9633\u4e86\u3002",
                "\u522b\u60f9\u6211\uff0c\u5426\u5219\u6211\u4f1a\u8ba9\u4f60\u6b7b\u5f97\u5f88\u6709\u8282\u594f\u611f\u3002",
                "\u8981\u5728\u6c5f\u6e56\u6df7\uff0c\u6700\u597d\u662f\u5149\u68cd\u3002"
        };
        String[] entry = new String[6];
        entry[0] = childChat[pick];
        entry[1] = "\u7532 \u6d41";
        entry[4] = "106";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from four lines with slot 4 "103" for selector 3.
     */
    private void showQinHanDialogue() {
        int pick = GfxUtil.randomInRange(0, 4);
        String[] words = new String[]{
                "\u2026\u2026\u6211\u8eb2\u5f97\u8fd9\u4e48\u9690\u79d8\u90fd\u88ab\u4f60\u627e\u5230\uff0c\u597d\u5427\uff0c\u90a3\u6211\u5c31\u544a\u8bc9\u4f60\u4e00\u4e2a\u79d8\u5bc6\u3002",
                "\u4ec0\u4e48\uff1f\u4f60\u95ee\u6211\u79d8\u5bc6\u662f\u4ec0\u4e48\uff1f\u5f53\u7136\u662f\u4e0d\u80fd\u88ab\u4eba\u77e5\u9053\u624d\u53eb\u79d8\u5bc6\uff0c\u6211\u544a\u8bc9\u4e86\u4f60\u8fd8\u53eb\u79d8\u5bc6\u5417\uff1f",
                "\u7ec3\u6b66\u8bb2\u7a76\u7684\u662f\u8272\u3001\u9999\u3001\u5473\uff0c\u54e6\u4e0d\u5bf9\uff0c\u5e94\u8be5\u662f\u7a33\u3001\u51c6\u3001\u72e0\u3002",
                "\u6211\u77e5\u9053\u7684\u90fd\u544a\u8bc9\u4f60\u4e86\uff0c\u522b\u6765\u70e6\u6211\u4e86\uff0c\u8001\u592b\u8981\u9759\u9759\u7684\u601d\u8003\u5982\u4f55\u624d\u80fd\u53d8\u6210\u7edd\u4e16\u9ad8\u624b\u3002"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u79e6 \u6c49";
        entry[4] = "103";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from four lines with slot 4 "100" for selector 0.
     */
    private void showLuZhiChat() {
        int pick = GfxUtil.randomInRange(0, 4);
        String[] childChat = new String[]{
                "\u5982\u4eca\u671d\u4e2d\u9609\u515a\u6a2a\u884c\uff0c\u5404\u5730\u76d7\u532a\u7316\u7357\uff0c\u770b\u6765\u4e0d\u4e45\u5c31\u4f1a\u5929\u4e0b\u5927\u4e71\u554a\u2026\u2026",
                "\u5927\u5c06\u519b\u4f55\u8fdb\u867d\u8eab\u4e3a\u9547\u56fd\u5c06\u519b\uff0c\u624b\u63e1\u5175\u6743\uff0c\u4f46\u5176\u91ce\u5fc3\u52c3\u52c3\uff0c\u5982\u6b64\u4e0b\u53bb\u671d\u5ef7\u5b9a\u7136\u6df7\u4e71\u4e0d\u582a\u3002",
                "\u4eca\u5929\u4e0b\u5927\u52bf\uff0c\u5448\u5408\u4e45\u5fc5\u5206\u4e4b\u8c61\uff0c\u8001\u673d\u5c06\u4f55\u53bb\u4f55\u4ece\u554a\u2026\u2026",
                "\u63d0\u5347\u81ea\u8eab\u5b9e\u529b\u6709\u4e09\u79cd\u529e\u6cd5\uff0c\u7b2c\u4e00\u662f\u6253\u901a\u7ecf\u8109\uff0c\u7b2c\u4e8c\u662f\u5b66\u4f1a\u66f4\u9738\u9053\u7684\u6280\u80fd\uff0c\u7b2c\u4e09\u5c31\u662f\u5bfb\u627e\u5929\u4e0b\u7684\u795e\u5175\u5229\u5668\u3002"
        };
        String[] entry = new String[6];
        entry[0] = childChat[pick];
        entry[1] = "\u5362 \u690d";
        entry[4] = "100";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Random pick from four lines with slot 4 "102" for selector 2.
     */
    private void showMangFuDialogue() {
        int pick = GfxUtil.randomInRange(0, 4);
        String[] words = new String[]{
                "\u6211\u4eec\u9738\u4e3b\u5e2e\u662f\u5168\u56fd\u7684\u7b2c\u4e00\u5927\u5e2e\uff0c\u4e0d\u8bba\u6c49\u519b\u3001\u9ec4\u5dfe\u519b\u3001\u76d7\u532a\uff0c\u5168\u90fd\u6709\u6211\u4eec\u5144\u5f1f\u7684\u8eab\u5f71\u3002",
                "\u6211\u4eec\u9738\u4e3b\u5e2e\u7684\u4f7f\u547d\u5c31\u662f\uff0c\u94f2\u9664\u4e16\u95f4\u90aa\u6076\uff0c\u7ef4\u62a4\u4e16\u754c\u548c\u5e73\u3002",
                "\u6211\u7684\u4f18\u70b9\u662f\uff1a\u6211\u5f88\u5e05\u3002\u4f46\u662f\u6211\u7684\u7f3a\u70b9\u662f\uff1a\u6211\u5e05\u7684\u4e0d\u660e\u663e\u3002",
                "\u6211\u60f3\u65e9\u604b\uff0c\u4f46\u662f\u5df2\u7ecf\u665a\u4e86\u2026\u2026"
        };
        String[] entry = new String[6];
        entry[0] = words[pick];
        entry[1] = "\u83bd \u592b";
        entry[4] = "102";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }

    /**
     * Has the largest pool in the file: five lines, with slot 4 "101" for selector 1.
     */
    private void showBaiShiTongDialogue() {
        // The bound of 5 matches the five lines, so the valid pick range is 0 to 4.
        int pick = GfxUtil.randomInRange(0, 5);
        String[] childChat = new String[]{
                "\u5c0f\u5f1f\u6211\u53ef\u662f\u8fd9\u6d1b\u9633\u57ce\u7684\u767e\u4e8b\u901a\uff0c\u6709\u4ec0\u4e48\u56f0\u96be\u5c31\u6765\u95ee\u6211\u5427\uff0c\u591a\u548c\u6211\u8bf4\u8bf4\u8bdd\uff0c\u4f60\u4f1a\u53d1\u73b0\u6e38\u620f\u539f\u6765\u5982\u6b64\u5145\u6ee1\u8da3\u5473\u3002",
                "\u57ce\u95e8\u53e3\u5904\u662f\u5546\u4e1a\u91cd\u5730\uff0c\u5728\u90a3\u91cc\u53ef\u4ee5\u4e70\u5230\u5404\u79cd\u836f\u54c1\u88c5\u5907\uff0c\u8fd8\u6709\u8fdc\u8fd1\u9a70\u540d\u7684\u98df\u5802\u5305\u5b50\u5e97\u3002",
                "\u4e66\u4e2d\u81ea\u6709\u989c\u5982\u7389\uff0c\u57ce\u4e2d\u81ea\u6709\u9ec4\u91d1\u7bb1\u3002\u529f\u592b\u4e0d\u6015\u6709\u5fc3\u4eba\uff0c\u53ea\u6015\u94c1\u6775\u78e8\u6210\u9488\u3002\u5144\u5f1f\u8c28\u8bb0\u8fd9\u56db\u53e5\u7bb4\u8a00\uff0c\u5fc5\u80fd\u53d1\u5bb6\u81f4\u5bcc\u65e0\u5f80\u800c\u4e0d\u5229\u554a\uff01",
                "\u542c\u8bf4\u7ec3\u6b66\u4e4b\u4eba\u9700\u6253\u901a\u4efb\u7763\u4e8c\u8109\uff0c\u624d\u80fd\u6210\u4e3a\u7edd\u4e16\u9ad8\u624b\uff0c\u767e\u8109\u4ff1\u901a\u5219\u5c06\u6210\u5c31\u4e0d\u4e16\u4e4b\u529f\uff0c\u771f\u60f3\u62e5\u6709\u7ecf\u8109\u7cfb\u7edf\u554a\uff01",
                "\u7531\u4e8e\u6218\u706b\u7eb7\u98de\uff0c\u91ce\u5916\u9690\u85cf\u7740\u5404\u79cd\u5404\u6837\u7684\u5371\u9669\u3002\u4e0d\u8fc7\u76f8\u5e94\u7684\uff0c\u5371\u9669\u4e4b\u5730\u81ea\u6709\u4e30\u539a\u56de\u62a5\u3002"
        };
        String[] entry = new String[6];
        entry[0] = childChat[pick];
        entry[1] = "\u767e\u4e8b\u901a";
        entry[4] = "101";
        entry[5] = "6";
        loadDialog(new String[][]{entry});
    }
}
