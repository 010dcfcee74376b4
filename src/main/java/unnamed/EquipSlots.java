/*
 * Tracks which item sits in each of six slots per row and keeps the Wallet stats for that row in
 * step with it, with -1 marking an empty slot. equipItem checks the level requirement and moves
 * out any current occupant through unequipItem. It then takes the item out of
 * AcupointState.secondaryItems and adds its bonuses. unequipItem subtracts the same bonuses and
 * hands the item back with AcupointState.addItem.
 */
package unnamed;

public final class EquipSlots {
	
    public static int[][] slots;
	
	/**
	 * Rebuilds every row empty, one per GameConfig.npcSpritePaths entry, without calling
	 * unequipItem, so existing bonuses and inventory are left untouched.
	 */
	public static void resetSlots(){
		if(EquipSlots.slots != null){
			for(int i = 0; i < EquipSlots.slots.length; i++){
				EquipSlots.slots[i] = null;
			}
			EquipSlots.slots = null;
		}
		EquipSlots.slots = new int[GameConfig.npcSpritePaths.length][6];
		for(int i = 0; i < EquipSlots.slots.length; i++){
			EquipSlots.slots[i][0] = -1;
			EquipSlots.slots[i][1] = -1;
			EquipSlots.slots[i][2] = -1;
			EquipSlots.slots[i][3] = -1;
			EquipSlots.slots[i][4] = -1;
			EquipSlots.slots[i][5] = -1;
		}
	}
	
	/**
	 * slotID picks the row, itemID the column 0..5 and slotType the item row; false with nothing
	 * changed when Wallet.level(slotID) is below pointLevels[id][0].
	 */
	public static boolean equipItem(int slotID, int itemID, int slotType) {
		boolean result = false;
		int id = slotType;
		if(Wallet.level(slotID) >= AcupointState.pointLevels[id][0]){
			if(EquipSlots.slots[slotID][itemID] == -1) {
				EquipSlots.slots[slotID][itemID] = slotType;
				AcupointState.removeEntry(AcupointState.secondaryItems, new StringBuffer().append(slotType).toString(), false);
			}else{
				// Must run before the overwrite, because unequipItem reads the slot to know which
				// bonuses to subtract and which item to return.
				EquipSlots.unequipItem(slotID, itemID);
				EquipSlots.slots[slotID][itemID] = slotType;
				AcupointState.removeEntry(AcupointState.secondaryItems, new StringBuffer().append(slotType).toString(), false);
			}
			result = true;
			// Effect codes start at column 5 of the item row and amounts at column 1 of
			// pointLevels, paired by i; a row of length 7 gives codes [5], [6] with amounts [1],
			// [2].
			final int l = ItemTable.items[id].length - 5;
			for (int i = 0; i < l; i++) {
				//根据类型来区分物品效果
				switch (Integer.parseInt(ItemTable.items[id][5 + i])) {
				case 0: // hp
					Wallet.addHp(slotID, AcupointState.pointLevels[id][1 + i]);
					break;
				case 1: // mp
					Wallet.addMp(slotID, AcupointState.pointLevels[id][1 + i]);
					break;
				case 2: // 攻击力
					Wallet.attack[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 3: // 防御
					Wallet.defense[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 4: // 速度
					Wallet.speed[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 5: // 法术
					Wallet.magic[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 6: // 法术防御
					Wallet.resist[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 7: // 命中
					Wallet.accuracy[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 8: // 闪躲
					Wallet.evasion[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 9: // 力量
					Wallet.strength[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 10: // 体质
					Wallet.vitality[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 11: // 灵力
					Wallet.spirit[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 12: // 敏捷
					Wallet.agility[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				case 13: // 智力
					Wallet.wisdom[slotID] += AcupointState.pointLevels[id][1 + i];
					break;
				}
			}
		} else {
			return result;
		}
		return result;
	}
	
	/**
	 * Returns false after removing an item and true when the slot was already empty.
	 */
	public static boolean unequipItem(int slotID, int itemID){
		boolean result = false;
		if(EquipSlots.slots[slotID][itemID] != -1){
			final int id = EquipSlots.slots[slotID][itemID];
			final int l = ItemTable.items[id].length - 5;
			for (int i = 0; i < l; i++) {
				//根据类型来区分物品效果
				switch (Integer.parseInt(ItemTable.items[id][5 + i])) {
				case 0: // hp
					// Same code table and amounts as equipItem, so each stat drops by exactly what
					// equipping added.
					Wallet.removeHp(slotID, AcupointState.pointLevels[id][1 + i]);
					break;
				case 1: // mp
					Wallet.removeMp(slotID, AcupointState.pointLevels[id][1 + i]);
					break;
				case 2: // 攻击力
					Wallet.attack[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 3: // 防御
					Wallet.defense[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 4: // 速度
					Wallet.speed[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 5: // 法术
					Wallet.magic[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 6: // 法术防御
					Wallet.resist[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 7: // 命中
					Wallet.accuracy[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 8: // 闪躲
					Wallet.evasion[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 9: // 力量
					Wallet.strength[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 10: // 体质
					Wallet.vitality[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 11: // 灵力
					Wallet.spirit[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 12: // 敏捷
					Wallet.agility[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				case 13: // 智力
					Wallet.wisdom[slotID] -= AcupointState.pointLevels[id][1 + i];
					break;
				}
			}
			// Uses the id before the slot is cleared on the next line, since the id is read from
			// the slot.
			AcupointState.addItem(new StringBuffer().append(EquipSlots.slots[slotID][itemID]).toString());
			EquipSlots.slots[slotID][itemID] = -1;
		}else{
			result = true;
		}
		return result;
	}
}
