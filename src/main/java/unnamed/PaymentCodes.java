/*
 * Builds SMS billing requests from a text resource of key:value lines. createPayment validates the
 * ids and fee, then buildSmsCode picks one of two code groups and decodes its code and destination
 * with rotateChars. When an entry holds several ';'-separated variants, one is chosen by the
 * clock, and the ids are spliced into the code's '|' slot. When the chosen destination starts with
 * X, buildDjCode builds a second message from the free-code entries with the fee appended. Each
 * build rereads and rescans the resource.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

// 支付代码
public final class PaymentCodes {
    // 生成免费代码短信的目的地址与内容
    private static String[] buildDjCode(String vendorId, String gameId, String actionId, String modelId, String fee) {

        // Any failure in this block, including a missing key or a code without '|', is rethrown as
        // IllegalArgumentException.
        try {
            String content = readConfig();
            String freeCode = lookupValue(content, "DJFreeCode");
            String freeDest = lookupValue(content, "DJFreeDest");

            // 还原配置中编码过的代码与地址
            freeCode = rotateChars(freeCode);
            freeDest = rotateChars(freeDest);

            // 多组代码以分号分隔时按时间选取一组
            if (freeCode.indexOf(';') > 0) {
                String[] codes = splitString(freeCode, ";");
                String[] destinations = splitString(freeDest, ";");
                // Clock-based pick: with three variants and a time of ...1000 ms, 1000 % 3 = 1
                // selects the second. The destination list needs at least as many entries as the
                // code list.
                int index = (int) (System.currentTimeMillis() % codes.length);
                freeCode = codes[index];
                freeDest = destinations[index];
            }

            int startIndex = freeCode.indexOf('|');
            StringBuffer pay = new StringBuffer();
            // Example after decoding: code AB|CD with ids 123, 456, 00, 000 and fee 20 gives
            // AB12345600000CD-20.
            pay.append(freeCode.substring(0, startIndex))
                    .append(vendorId)
                    .append(gameId)
                    .append(actionId)
                    .append(modelId)
                    .append(freeCode.substring(startIndex + 1))
                    .append("-")
                    .append(fee)
            ;
            return new String[]{freeDest, pay.toString()};// 短信目的地址+短信内容
        } catch (Exception ex) {
            throw new IllegalArgumentException("未找到免费代码！");
        }
    }

    // 生成收费短信的目的地址与内容
    private static String[] buildSmsCode(String vendorId, String gameId, String actionId, String modelId) {
        try {
            String content = readConfig();
            String sms1code = lookupValue(content, "DJSMSCode1");
            String sms2code = lookupValue(content, "DJSMSCode2");

            // Both groups null or empty means no billing code can be built.
            if ((sms1code == null || sms1code.length() == 0)
                    && (sms2code == null || sms2code.length() == 0)) // 判断两组收费代码是否都为空
            {
                throw new IllegalArgumentException("必须提供至少一个收费代码！");
            }

            // 第二组代码存在时约七成概率使用，第一组代码为空时也使用第二组
            boolean useSecondary = (sms2code != null && sms2code.length() > 0 && System.currentTimeMillis() % 10 < 7);

            if (useSecondary || (sms1code == null || sms1code.length() == 0)) {
                // 使用第二组代码
                String code2 = rotateChars(sms2code);
                String code2Dest = rotateChars(lookupValue(content, "DJSMSDest2"));
                String code2Desc = lookupValue(content, "DJSMSDesc2");

                // 多组代码以分号分隔时按时间选取一组
                if (code2.indexOf(';') > 0) {
                    String[] codes = splitString(code2, ";");
                    String[] destinations = splitString(code2Dest, ";");
                    String[] descriptions = splitString(code2Desc, ";");
                    int index = (int) (System.currentTimeMillis() % codes.length);
                    code2 = codes[index];
                    code2Dest = destinations[index];
                    code2Desc = descriptions[index];
                }

                int startPos = code2.indexOf('|');
                // A leading X or x marks a destination that needs the free code. The X is stripped
                // from the address, the body is only the text before '|', and the last element is
                // "true".
                boolean isPremiumSms = code2Dest.toUpperCase().startsWith("X");
                String smsContent = isPremiumSms ? // 目的地址以X开头时只取代码前段
                        code2.substring(0, startPos) :
                        new StringBuffer()
                                .append(code2.substring(0, startPos))
                                .append(vendorId)
                                .append(gameId)
                                .append(actionId)
                                .append(modelId)
                                .append(code2.substring(startPos + 1))
                                .toString();

                return new String[]{isPremiumSms ? code2Dest.substring(1) : code2Dest, smsContent, "2", code2Desc, isPremiumSms ? "true" : "false"}; // 目的地址+短信内容+代码组号+计费点描述+是否需要免费代码
            } else {
                // 使用第一组代码
                String code1 = rotateChars(sms1code);
                String code1Dest = rotateChars(lookupValue(content, "DJSMSDest1"));
                String code1Desc = lookupValue(content, "DJSMSDesc1");

                // 多组代码以分号分隔时按时间选取一组
                if (code1.indexOf(';') > 0) {
                    String[] codes = splitString(code1, ";");
                    String[] destinations = splitString(code1Dest, ";");
                    String[] descriptions = splitString(code1Desc, ";");
                    int index = (int) (System.currentTimeMillis() % codes.length);
                    code1 = codes[index];
                    code1Dest = destinations[index];
                    code1Desc = descriptions[index];
                }

                boolean isPremiumSms = code1Dest.toUpperCase().startsWith("X");
                int startPos = code1.indexOf('|');
                String smsContent = isPremiumSms ? // 目的地址以X开头时只取代码前段
                        code1.substring(0, startPos) :
                        new StringBuffer()
                                .append(code1.substring(0, startPos))
                                .append(vendorId)
                                .append(gameId)
                                .append(actionId)
                                .append(modelId)
                                .append(code1.substring(startPos + 1))
                                .toString();
                return new String[]{isPremiumSms ? code1Dest.substring(1) : code1Dest, smsContent, "1", code1Desc, isPremiumSms ? "true" : "false"};// 目的地址+短信内容+代码组号+计费点描述+是否需要免费代码
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new IllegalArgumentException("未找到收费代码！");
        }
    }

    // 生成收费短信信息
    public static ItemInfo createPayment(String vendorId, String gameId, String actionId, String modelId, String fee) throws IllegalArgumentException {
        validateArgs(vendorId, gameId, actionId, modelId, fee);

        ItemInfo sms = new ItemInfo();
        // The defaults apply after validation, which accepts null action and model ids.
        String model = (modelId == null) ? "000" : modelId; // 缺省机型ID
        String action = (actionId == null) ? "00" : actionId; // 缺省动作ID
        int totalFee = Integer.parseInt(fee);

        String[] smsInfo = buildSmsCode(vendorId, gameId, action, model);

        int codeSet = Integer.parseInt(smsInfo[2]);
        sms.iconName = smsInfo[0]; // 短信目的地址
        sms.detail = smsInfo[1]; // 短信内容
        sms.count = codeSet; // 所用代码组号
        sms.tag = smsInfo[3]; // 计费点描述
        // The fee is divided by the group number; e.g. fee 20 gives level 20 with group 1 and 10
        // with group 2.
        sms.level = totalFee / codeSet;
        // The free-code message is built only when buildSmsCode flagged the destination; otherwise
        // name and description stay unset.
        if (smsInfo[4].equals("true")) {
            String[] freeCodeInfo = buildDjCode(vendorId, gameId, action, model,
                    fee);
            sms.name = freeCodeInfo[0]; // 免费代码目的地址
            sms.description = freeCodeInfo[1]; // 免费代码短信内容
        }
        return sms;
    }

    private static boolean isNumeric(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    // 校验参数：厂商ID与游戏ID为3位数字，动作ID为2位数字，机型ID为3位数字，计费金额为至多2位的偶数
    private static void validateArgs(String vendorId, String gameId, String actionId, String modelId, String fee) throws IllegalArgumentException {
        // Vendor and game ids are required. Action and model ids may be null, but if given they
        // must be 2 and 3 digits respectively.
        boolean isValidOemId = vendorId != null && gameId != null && vendorId.length() == 3
                && gameId.length() == 3 && isNumeric(vendorId) && isNumeric(gameId);
        if (!isValidOemId) {
            throw new IllegalArgumentException("无效厂商、游戏ID！");
        }
        boolean isInvalidActionId = actionId != null && (actionId.length() != 2 || !isNumeric(actionId));
        if (isInvalidActionId) {
            throw new IllegalArgumentException("无效动作ID！");
        }
        boolean isInvalidModelId = modelId != null && (modelId.length() != 3 || !isNumeric(modelId));
        if (isInvalidModelId) {
            throw new IllegalArgumentException("无效机型ID！");
        }
        // The fee must be at most two characters and parseable; 7 is then rejected as odd, while
        // 20 passes.
        boolean isValidFee = fee != null && fee.length() <= 2 && isNumeric(fee);
        if (!isValidFee) {
            throw new IllegalArgumentException("无效计费金额！");
        }
        int totalFee = Integer.parseInt(fee);
        if (totalFee % 2 != 0) {
            throw new IllegalArgumentException("无效计费金额！");
        }
    }

    // 读取资源 /dcn.bin 中的配置文本
    private static String readConfig() throws IOException {
        StringBuffer sb = new StringBuffer();
        InputStream s = null;
        try {
            s = PaymentCodes.class.getResourceAsStream("/dcn.bin");
            int tmp;
            byte[] data = new byte[512];
            while ((tmp = s.read(data)) > 0) {
                sb.append(new String(data, 0, tmp, "utf-8"));
            }
        } finally {
            if (s != null) s.close();
        }
        // Carriage returns become spaces, so CRLF lines end in a space that the trim in
        // lookupValue removes.
        return sb.toString().replace('\r', ' ');
    }


    // 按键名查找配置行中冒号后的值
    private static String lookupValue(String config, String key) {
        // Matches the first line that starts with key and returns everything after its first
        // colon, or the whole line if it has none. Only lines ended by a newline are scanned, so a
        // final line without one is never matched, and null means no match.
        int start = 0, end = 0;
        end = config.indexOf("\n");
        String curLine = null;
        while (end > 0) {
            curLine = config.substring(start, end).trim();
            if (curLine.startsWith(key)) {
                return curLine.substring(curLine.indexOf(':') + 1);
            } else {
                start = end + 1;
                end = config.indexOf("\n", start);
            }
        }
        return null;
    }


    private static String[] splitString(String origin, String pattern) {
        // Splits on every occurrence of pattern and keeps empty fields: "a;;b" gives [a, "", b]
        // and "a;" gives [a, ""].
        int start = 0;
        Vector v = new Vector();
        int len = pattern.length();
        while (origin.indexOf(pattern, start) >= start) {
            int end = origin.indexOf(pattern, start);
            if (end == start) {
                v.addElement("");
            } else {
                v.addElement(origin.substring(start, end));
            }
            start = end + len;
        }
        if (start < origin.length()) {
            v.addElement(origin.substring(start));
        } else {
            v.addElement("");
        }
        String[] results = new String[v.size()];
        v.copyInto(results);
        return results;
    }

    // 去掉末位字符后按位移规则还原数字和大写字母
    private static String rotateChars(String code) {
        // The last character is dropped before decoding. Digits 0–2 shift up by 7 and 3–9 down by
        // 3; letters A–C shift up by 23 and D–Z down by 3; everything else passes through.
        // Example: 05Q becomes 72.
        code = code.substring(0, code.length() - 1);
        byte[] chars = code.getBytes();
        byte[] result = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            byte c = chars[i];
            if (c >= '0' && c <= '9') {
                c += (c <= '2' ? 7 : -3);
            } else if (c >= 'A' && c <= 'Z') {
                c += (c <= 'C' ? 23 : -3);
            }
            result[i] = c;
        }
        return new String(result);
    }
}
