package app.units.area2;

import java.math.BigDecimal;
import java.nio.CharBuffer;

/**
 * 说明: 角色：面积 单位转换器
 */
public class AreaConverter {
    public CharBuffer charBuffer;
    protected Class primaryType;
    protected Class secondaryType;

    /**
     * 根据 源单位 目标单位 转换值
     *
     * @param value      要转换的值
     * @param fromSource 源单位
     * @param toDest     目标单位
     * @return 已转换值
     */
    public static BigDecimal convertValue(BigDecimal value, AreaUnit fromSource, AreaUnit toDest) {
        BigDecimal n = value;

        if (fromSource != toDest) {
            n = fromSource.toBase(n);
            n = toDest.fromBase(n);
        }

        return BigDecimal.ZERO.compareTo(n) == 0 ? BigDecimal.ZERO : n; // 避免多个零选择
    }
}
