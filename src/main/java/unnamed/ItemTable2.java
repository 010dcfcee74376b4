/*
 * Holds a fixed table of 42 entries in six groups of seven, built once when the class initialises.
 * Each entry stores its values as Strings, so callers must parse the numeric fields themselves.
 */
package unnamed;

/**
 * Static table of manuals. Each entry is a String[5]:
 * name, three numeric strings and a category string from GfxUtil.intToString.
 */
public final class ItemTable2 {
    /**
     * Within each group, the fourth field rises from 5000 to 65000 in steps of 10000. The fifth
     * field is GfxUtil.intToString applied to the group's category number, which runs 0, 2, 1, 3,
     * 4, 5 in table order. That call runs during class initialisation, so GfxUtil must be usable
     * by then. The array is public, static and mutable, so any write to it is seen by every
     * reader.
     */
    public static String[][] items = {
        /* 0  */ { "霸王枪法", "2", "0",  "5000", GfxUtil.intToString(0) },
        /* 1  */ { "追魂枪法", "1", "58", "15000", GfxUtil.intToString(0) },
        /* 2  */ { "猛火战策", "4", "52", "25000", GfxUtil.intToString(0) },
        /* 3  */ { "烈焰战策", "5", "51", "35000", GfxUtil.intToString(0) },
        /* 4  */ { "升龙枪法", "3", "1",  "45000", GfxUtil.intToString(0) },
        /* 5  */ { "赤龙宝典", "7", "4",  "55000", GfxUtil.intToString(0) },
        /* 6  */ { "巨毒宝典", "6", "5",  "65000", GfxUtil.intToString(0) },
        /* 7  */ { "偏斜剑谱", "8", "53", "5000",  GfxUtil.intToString(2) },
        /* 8  */ { "轩辕剑谱", "10","57", "15000", GfxUtil.intToString(2) },
        /* 9  */ { "愈合卷轴", "13","12", "25000", GfxUtil.intToString(2) },
        /* 10 */ { "灭阳剑谱", "9", "54", "35000", GfxUtil.intToString(2) },
        /* 11 */ { "坠星剑谱", "11","8",  "45000", GfxUtil.intToString(2) },
        /* 12 */ { "离间秘籍", "14","10", "55000", GfxUtil.intToString(2) },
        /* 13 */ { "神医宝典", "15","9",  "65000", GfxUtil.intToString(2) },
        /* 14 */ { "乾元剑谱", "17","16", "5000",  GfxUtil.intToString(1) },
        /* 15 */ { "两仪剑谱", "18","57", "15000", GfxUtil.intToString(1) },
        /* 16 */ { "狂石战策", "20","58", "25000", GfxUtil.intToString(1) },
        /* 17 */ { "巨木战策", "19","50", "35000", GfxUtil.intToString(1) },
        /* 18 */ { "猛毒战策", "21","18", "45000", GfxUtil.intToString(1) },
        /* 19 */ { "猥琐秘籍", "22","19", "55000", GfxUtil.intToString(1) },
        /* 20 */ { "灭世秘籍", "23","20", "65000", GfxUtil.intToString(1) },
        /* 21 */ { "凤翔剑谱", "24","53", "5000",  GfxUtil.intToString(3) },
        /* 22 */ { "玄阳剑谱", "26","57", "15000", GfxUtil.intToString(3) },
        /* 23 */ { "接吻宝典", "29","28", "25000", GfxUtil.intToString(3) },
        /* 24 */ { "双龙剑谱", "25","54", "35000", GfxUtil.intToString(3) },
        /* 25 */ { "七星剑谱", "27","24", "45000", GfxUtil.intToString(3) },
        /* 26 */ { "挑唆秘籍", "30","26", "55000", GfxUtil.intToString(3) },
        /* 27 */ { "急救秘籍", "31","25", "65000", GfxUtil.intToString(3) },
        /* 28 */ { "霸气刀谱", "33","32", "5000",  GfxUtil.intToString(4) },
        /* 29 */ { "碧波刀谱", "34","57", "15000", GfxUtil.intToString(4) },
        /* 30 */ { "青龙刀谱", "35","50", "25000", GfxUtil.intToString(4) },
        /* 31 */ { "神龙战策", "36","58", "35000", GfxUtil.intToString(4) },
        /* 32 */ { "擂石战策", "37","34", "45000", GfxUtil.intToString(4) },
        /* 33 */ { "沉疴秘籍", "38","35", "55000", GfxUtil.intToString(4) },
        /* 34 */ { "拆迁指南", "39","36", "65000", GfxUtil.intToString(4) },
        /* 35 */ { "疾烈枪法", "41","40", "5000",  GfxUtil.intToString(5) },
        /* 36 */ { "夺魄枪法", "42","58", "15000", GfxUtil.intToString(5) },
        /* 37 */ { "冲动枪法", "44","49", "25000", GfxUtil.intToString(5) },
        /* 38 */ { "赤虫宝典", "47","52", "35000", GfxUtil.intToString(5) },
        /* 39 */ { "眼神宝典", "45","42", "45000", GfxUtil.intToString(5) },
        /* 40 */ { "战神枪法", "43","44", "55000", GfxUtil.intToString(5) },
        /* 41 */ { "猛火宝典", "46","47", "65000", GfxUtil.intToString(5) },
    };
}
