/*
 * Builds the raw SQL used to find up to three CONSTRACT_INFO rows by phone number. getSqlPhone
 * splices the escaped number into two LIKE patterns, one a prefix match and one a substring match.
 * It joins the two selects with UNION, which drops duplicate rows, and limits the output to three
 * rows.
 */
package com.ixvoro.android.dianjia.neighbor.greendao;

/**
 * 定义SQL语句
 * 注意：每次DAO的表有更新，下面的sql语句一定要记得相应的改变
 * 否则会出错啊！
 */
public class SqlUtil {
    private static final String SQL_QUARY_NEIGHBOR_PHONE = "select * from (SELECT * from CONSTRACT_INFO m WHERE m.PHONE_NUMBER like '1598%' order by m.PHONE_NUMBER desc ) a union select * from (SELECT * from CONTRACT_PHONE m WHERE m.PHONE_NUMBER like '%1598%' order by m.PHONE_NUMBER desc ) LIMIT 3";

    /**
     * The three pieces surround the phone twice: it follows PHONE1 in the prefix pattern and
     * PHONE2 in the substring pattern. For phone 138, the patterns are '138%' and '%138%'.
     */
    private static final String SQL_QUARY_NEIGHBOR_PHONE1 = "select * from (SELECT * from CONSTRACT_INFO m WHERE m.PHONE_NUMBER like '";
    private static final String SQL_QUARY_NEIGHBOR_PHONE2 = "%' order by m.PHONE_NUMBER asc ) a union select * from (SELECT * from CONSTRACT_INFO m WHERE m.PHONE_NUMBER like '%";
    private static final String SQL_QUARY_NEIGHBOR_PHONE3 = "%' order by m.PHONE_NUMBER asc ) LIMIT 3";

    public static String getSqlPhone(String phone){
        // 转义单引号，防止SQL注入
        String safePhone = phone == null ? null : phone.replace("'", "''");
        // A null phone is concatenated as the text null, which gives the patterns 'null%' and
        // '%null%'.
        String query = SQL_QUARY_NEIGHBOR_PHONE1+safePhone+SQL_QUARY_NEIGHBOR_PHONE2+safePhone+SQL_QUARY_NEIGHBOR_PHONE3;
        return query;
    }
}
