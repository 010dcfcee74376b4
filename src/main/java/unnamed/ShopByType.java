/*
 * Builds a shop panel whose title and fixed list of ItemTable indices are picked by type: 0
 * general goods, 1 weapons, 2 equipment, 3 medicine.
 */
package unnamed;

public final class ShopByType 
extends ShopPanel{

	/**
	 * Construct an ShopByType shop.
	*/
    public ShopByType(final GameScreen owner, final int type)
    {
    	super(owner);
    	
    	// type=0 ; principal shop
    	// type=1 : weapon shop
    	
        switch (type)
        {

            // Any other type skips setItems, leaving title and item arrays unset.
            default: break;
            case 0: // principal shop    	
        		setItems("<商店>", new int[]{15, 16, 17, 18, 19, 20, 21, 22, 23, 24,25,26});
                break;
            case 1: // weapon shop
        		setItems("<武器商>", new int[]{48,49,50,51,52,59,60,61,62,63,70,71,72,73,74,80,81,82,83,84,90,91,92,93,94,100,101,102,103,104});
                break;
            case 2: // equip shop
        		setItems("<装备商>", new int[]{110,111,112,113,114,120,121,122,123,124,130,131,132,133,134,140,141,142,143,144,150,151,152,153,154});
                break;
            case 3: // medicine shop
        		setItems("<药品商>", new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14});
                break;
        }
    }
}
