package unnamed;

// the system tab: labels, saveable maps and progress hints
public class DialogueScript extends SaveLoadMenu {
   public DialogueScript(MenuController menu) {
      super(menu);
   }
}
