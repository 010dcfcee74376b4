package unnamed;

import javax.microedition.rms.RecordStore;

// the save record (one RecordStore record)
public class FrameTimer {
   public static final String STORE = "save";
   public GameScreen game;

   public FrameTimer() {
   }

   public FrameTimer(GameScreen game) {
      this.game = game;
   }

   public static boolean exists() {
      try {
         RecordStore rs = RecordStore.openRecordStore(STORE, false);
         boolean has = rs.getNumRecords() > 0;
         rs.closeRecordStore();
         return has;
      } catch (Exception e) {
         return false;
      }
   }

   public void save() {
   }

   public void load() {
   }
}
