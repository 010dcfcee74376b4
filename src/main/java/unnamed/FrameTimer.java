/*
 * Saves and restores the whole game state as a single record in the RMS store "save". save()
 * writes the key state, map position, party, Wallet stats, the skill, acupoint, item, equipment
 * and meridian tables, and the purchase and chest flags through a DataOutputStream. load() reads
 * them back in exactly the same order, so a field added to one method must be added at the same
 * position in the other. load() resets the scene first, because the int and boolean arrays are
 * filled in place and must already exist with their new-game sizes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

// 存档：RecordStore "save" 中的一条记录
// load() 先复位为新游戏，再恢复全部数据与队伍，有地图时用 game.loadMap 进入所存地图与入口；切换状态由调用者负责
public class FrameTimer {
   /**
    * All three methods open this store. load reads record id 1, and save overwrites record 1 when
    * the store holds any record, otherwise adding the first one.
    */
   public static final String STORE = "save";
   public GameScreen game;
   // 存档时所在地图与入口，-1 为大地图
   public int mapIndex = -1;
   /**
    * Entry index paired with mapIndex; load only passes it on when mapIndex is 0 or more.
    */
   public int targetIndex;

   /**
    * Leaves game null, so only exists() can be used until game is set.
    */
   public FrameTimer() {
   }

   public FrameTimer(GameScreen game) {
      this.game = game;
   }

   /**
    * True only when the store opens without being created and holds at least one record. A missing
    * store makes openRecordStore throw, which is reported as false, as is any other failure.
    */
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
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(bytes);
         out.writeInt(KeyState.currentKey);
         // With no map stage the position is written as -1 and 0, which load treats as the world
         // map and so skips loadMap.
         if (game.mapStage != null) {
            out.writeInt(game.mapStage.mapIndex);
            out.writeInt(game.mapStage.targetIndex);
         } else {
            out.writeInt(-1);
            out.writeInt(0);
         }
         FollowerGroup party = game.followerGroup;
         // All three types are written even when fewer members exist; on load the count decides
         // whether slots 2 and 3 are set or cleared.
         out.writeInt(party.countMembers());
         out.writeInt(party.leaderType);
         out.writeInt(party.secondType);
         out.writeInt(party.thirdType);

         out.writeInt(Wallet.money);
         // Each array goes out with its length first. walletInts and walletFlags fix the order,
         // which load shares.
         int[][] ints = walletInts();
         for (int i = 0; i < ints.length; i++) {
            writeInts(out, ints[i]);
         }
         boolean[][] flags = walletFlags();
         for (int i = 0; i < flags.length; i++) {
            writeFlags(out, flags[i]);
         }

         for (int i = 0; i < SkillTable2.stateLists.length; i++) {
            writeVectors(out, SkillTable2.stateLists[i]);
         }
         writeVectors(out, AcupointState.primaryItems);
         writeVectors(out, AcupointState.secondaryItems);
         writeVectors(out, AcupointState.tertiaryItems);
         writeVectors(out, ItemRecords.entryLists);
         for (int i = 0; i < EquipSlots.slots.length; i++) {
            writeInts(out, EquipSlots.slots[i]);
         }
         // Each meridian table is written one boolean row per character, so the row count comes
         // from the table in memory and is not stored itself.
         boolean[][][] meridians = { MeridianFlags.tab0Flags, MeridianFlags.tab1Flags, MeridianFlags.tab2Flags, MeridianFlags.tab3Flags };
         for (int i = 0; i < meridians.length; i++) {
            for (int j = 0; j < meridians[i].length; j++) {
               writeFlags(out, meridians[i][j]);
            }
         }

         // The ten flags go out as one length-prefixed array. load unpacks them by position 0 to
         // 9, so this order must match the packs indices there.
         writeFlags(out, new boolean[] { game.expPack, game.cashPack, game.skillPack, game.cashPack2, game.potionPack, game.gamePack,
               game.bonusActive, game.meridianUnlocked, game.skillBookOpen, game.rideEnabled });
         out.writeInt(game.tierCount);
         writeFlags(out, game.chestOpened);

         // The whole state is built in memory first, so the record store sees a single write.
         byte[] data = bytes.toByteArray();
         RecordStore rs = RecordStore.openRecordStore(STORE, true);
         if (rs.getNumRecords() > 0) {
            rs.setRecord(1, data, 0, data.length);
         } else {
            rs.addRecord(data, 0, data.length);
         }
         rs.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void load() {
      try {
         game.resetScene(); // the tables a new game makes, which the save is read into
         RecordStore rs = RecordStore.openRecordStore(STORE, false);
         // A missing store or record throws here and ends the load, after the reset above has
         // already run.
         byte[] data = rs.getRecord(1);
         rs.closeRecordStore();
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
         KeyState.currentKey = in.readInt();
         mapIndex = in.readInt();
         targetIndex = in.readInt();
         // The party values stay in locals until all tables are read and are applied at the end.
         int members = in.readInt();
         int leaderType = in.readInt();
         int secondType = in.readInt();
         int thirdType = in.readInt();

         Wallet.money = in.readInt();
         int[][] ints = walletInts();
         for (int i = 0; i < ints.length; i++) {
            // Fills the arrays that resetScene just sized; the stored count must not exceed their
            // length.
            readInts(in, ints[i]);
         }
         boolean[][] flags = walletFlags();
         for (int i = 0; i < flags.length; i++) {
            readFlags(in, flags[i]);
         }

         for (int i = 0; i < SkillTable2.stateLists.length; i++) {
            // Vectors are replaced rather than filled, so the lists now hold the Strings read back
            // instead of the objects that were saved.
            SkillTable2.stateLists[i] = readVectors(in);
         }
         AcupointState.primaryItems = readVectors(in);
         AcupointState.secondaryItems = readVectors(in);
         AcupointState.tertiaryItems = readVectors(in);
         ItemRecords.entryLists = readVectors(in);
         for (int i = 0; i < EquipSlots.slots.length; i++) {
            readInts(in, EquipSlots.slots[i]);
         }
         boolean[][][] meridians = { MeridianFlags.tab0Flags, MeridianFlags.tab1Flags, MeridianFlags.tab2Flags, MeridianFlags.tab3Flags };
         for (int i = 0; i < meridians.length; i++) {
            for (int j = 0; j < meridians[i].length; j++) {
               readFlags(in, meridians[i][j]);
            }
         }

         // Ten matches the count save writes; a stored count above ten would throw.
         boolean[] packs = new boolean[10];
         readFlags(in, packs);
         game.expPack = packs[0];
         game.cashPack = packs[1];
         game.skillPack = packs[2];
         game.cashPack2 = packs[3];
         game.potionPack = packs[4];
         game.gamePack = packs[5];
         game.bonusActive = packs[6];
         game.meridianUnlocked = packs[7];
         game.skillBookOpen = packs[8];
         game.rideEnabled = packs[9];
         game.tierCount = in.readInt();
         // resetScene reallocated chestOpened at its old length, so the saved entries fit.
         readFlags(in, game.chestOpened);

         // GameScreen.loadGame creates the group before calling load; this covers callers that did
         // not.
         if (game.followerGroup == null) {
            game.followerGroup = new FollowerGroup(game);
         }
         // Slot 1 is always set. For example, a saved count of 2 sets slot 2 and clears slot 3.
         game.followerGroup.setMember(1, leaderType);
         if (members > 1) {
            game.followerGroup.setMember(2, secondType);
         } else {
            game.followerGroup.clearMember(2);
         }
         if (members > 2) {
            game.followerGroup.setMember(3, thirdType);
         } else {
            game.followerGroup.clearMember(3);
         }
         // loadMap only creates the map stage and stores the entry. Entering the scene and
         // changing state are left to the caller, as GameScreen.loadGame does.
         if (mapIndex >= 0) {
            game.loadMap(mapIndex, targetIndex);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The position of each array in this list is part of the record format. Inserting or reordering
    * arrays shifts everything read after them.
    */
   private static int[][] walletInts() {
      return new int[][] { Wallet.levels, Wallet.exp, Wallet.expNext, Wallet.potential, Wallet.hp, Wallet.mp, Wallet.baseHp, Wallet.baseMp,
            Wallet.attack, Wallet.defense, Wallet.speed, Wallet.magic, Wallet.resist, Wallet.accuracy, Wallet.evasion,
            Wallet.strength, Wallet.vitality, Wallet.spirit, Wallet.agility, Wallet.wisdom,
            Wallet.attackBonus, Wallet.defenseBonus, Wallet.hitBonus, Wallet.dodgeBonus, Wallet.critBonus, Wallet.counterBonus,
            Wallet.comboBonus, Wallet.hpBonus, Wallet.mpBonus, Wallet.spriteIds };
   }

   private static boolean[][] walletFlags() {
      return new boolean[][] { Wallet.hasSpecialMove, Wallet.hasCounter, Wallet.hasAssist, Wallet.hasFollowUp };
   }

   /**
    * Format is an int count followed by that many ints.
    */
   private static void writeInts(DataOutputStream out, int[] values) throws IOException {
      out.writeInt(values.length);
      for (int i = 0; i < values.length; i++) {
         out.writeInt(values[i]);
      }
   }

   /**
    * Fills the first count slots of the existing array. Slots past the count keep their reset
    * values, and a count larger than the array throws.
    */
   private static void readInts(DataInputStream in, int[] values) throws IOException {
      int n = in.readInt();
      for (int i = 0; i < n; i++) {
         values[i] = in.readInt();
      }
   }

   /**
    * Same layout as writeInts, but with one boolean per element.
    */
   private static void writeFlags(DataOutputStream out, boolean[] values) throws IOException {
      out.writeInt(values.length);
      for (int i = 0; i < values.length; i++) {
         out.writeBoolean(values[i]);
      }
   }

   private static void readFlags(DataInputStream in, boolean[] values) throws IOException {
      int n = in.readInt();
      for (int i = 0; i < n; i++) {
         values[i] = in.readBoolean();
      }
   }

   // 每个 Vector 中的元素均为字符串
   private static void writeVectors(DataOutputStream out, Vector[] lists) throws IOException {
      // Writes the number of Vectors, then for each one its size and the toString of each element
      // as modified UTF-8.
      out.writeInt(lists.length);
      for (int i = 0; i < lists.length; i++) {
         out.writeInt(lists[i].size());
         for (int j = 0; j < lists[i].size(); j++) {
            out.writeUTF(lists[i].elementAt(j).toString());
         }
      }
   }

   /**
    * Builds fresh Vectors of Strings, sized by the counts in the stream, instead of reusing the
    * current lists.
    */
   private static Vector[] readVectors(DataInputStream in) throws IOException {
      Vector[] lists = new Vector[in.readInt()];
      for (int i = 0; i < lists.length; i++) {
         lists[i] = new Vector();
         int n = in.readInt();
         for (int j = 0; j < n; j++) {
            lists[i].addElement(in.readUTF());
         }
      }
      return lists;
   }
}
