package acquire.base.utils.card;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Track2Utils {
    // 支持:
    //主账号长度： ≤19位数字；
    //分隔符：= 或 D；
    //失效期：4位数字(可无)；
    //服务码：3位数字(可无)；
    //可选数据：数字(可无)；

    private static final String TRACK2_EXPR = "^([0-9]{1,19})[=D]([0-9]{4})?([0-9]{3})?([0-9]{1,})?$";
    /**
     * Greedy optional groups can shift fields. "4111=2512101" gives expiry 2512 and service code
     * 101, but "4111=251210" gives expiry 2512 and discretionary data "10".
     */
    private static final Pattern TRACK2_PATTERN = Pattern.compile(TRACK2_EXPR);

    /**
     * 将 Track2Data 数据转换为 Track2 对象
     *
     * @param data 原始 Track2 数据字符串
     * @return 解析后的 Track2 对象，data 为 null 时返回 null
     * @throws IllegalArgumentException 数据格式不符合时抛出
     */
    public static Track2 parse(String data){
        if (data == null) return null;

        Matcher matcher = TRACK2_PATTERN.matcher(data);
        // Any other separator, a lowercase 'd' or a non-digit after the separator is rejected.
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid Track2 data format");
        }
        String cardNumber = matcher.group(1);
        String expiryDate = matcher.group(2);
        String serviceCode = matcher.group(3);
        String discretionaryData = matcher.group(4);

        return new Track2(cardNumber, expiryDate, serviceCode, discretionaryData);

    }

    /**
     * 将 Track2 对象组装为 Track2 数据字符串
     * @param track2 Track2 对象
     * @param separator 主账号与失效期之间的分隔符
     * @return 组装后的字符串，track2 为 null 时返回 null
     */
    public static String pack(Track2 track2, char separator){
        if (track2 == null) return null;
        StringBuilder sb = new StringBuilder();
        // Null fields become empty, so the output never contains "null". Parsing the result again
        // may split the fields differently.
        sb.append(track2.getCardNumber() != null ? track2.getCardNumber() : "");
        sb.append(separator);
        sb.append(track2.getExpiryDate() != null ? track2.getExpiryDate() : "");
        sb.append(track2.getServiceCode() != null ? track2.getServiceCode() : "");
        sb.append(track2.getDiscretionaryData() != null ? track2.getDiscretionaryData() : "");
        return sb.toString();
    }

}
