/*
 * Read-only queries over the CityCache table of region rows. The village column divides rows into
 * two sets: KeyConfig.PROVINCE rows form a three-level tree linked by parrentCode, and
 * KeyConfig.VILLAGE rows are also keyed by countyCode. Each method ANDs equality conditions in a
 * WhereBuilder, gets a DbManager from DaoConfig and runs a selector. On DbException the stack
 * trace is printed and the method returns null for lists or false for checks. Levels are compared
 * as the strings "1", "2" and "3", which is how CountryService stores them.
 */
package com.norroza.secret_chat.utils.database.city;

import com.norroza.secret_chat.utils.KeyConfig;
import com.norroza.secret_chat.utils.database.DaoConfig;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class CityDB {
    private static final CityDB ourInstance = new CityDB();

    private CityDB() {
    }

    public static CityDB getInstance() {
        return ourInstance;
    }

    //判断是否已存入
    public boolean hasSave(String itemCode) {
        // Matches itemCode in both village sets. The null check treats a null result the same as
        // an empty list.
        WhereBuilder b = WhereBuilder.b();
        b.and("itemCode", "=", itemCode);
        try {
            List<CityCache> title = DaoConfig.getInstance().daoConfig().selector(CityCache.class).where(b).findAll();
            return title != null && title.size() > 0;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public List<CityCache> getAll() {
        try {
            // A database error gives null here, not an empty list, so callers must check for null.
            return DaoConfig.getInstance().daoConfig().findAll(CityCache.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<CityCache> getLevel1() {
        WhereBuilder b = WhereBuilder.b();
        // Top level of the PROVINCE tree; level is compared as text.
        b.and("level", "=", "1");
        b.and("village", "=", KeyConfig.PROVINCE);
        try {
            return DaoConfig.getInstance().daoConfig().selector(CityCache.class).where(b).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<CityCache> getLevel2(String parentCode){
        WhereBuilder b = WhereBuilder.b();
        b.and("level", "=", "2");
        // Children of one level-1 row, found by its itemCode stored in parrentCode.
        b.and("parrentCode", "=", parentCode);
        b.and("village", "=", KeyConfig.PROVINCE);
        try {
            return DaoConfig.getInstance().daoConfig().selector(CityCache.class).where(b).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<CityCache> getLevel3(String parentCode){
        WhereBuilder b = WhereBuilder.b();
        b.and("level", "=", "3");
        // Third level, under a level-2 row of the same PROVINCE set.
        b.and("parrentCode", "=", parentCode);
        b.and("village", "=", KeyConfig.PROVINCE);
        try {
            return DaoConfig.getInstance().daoConfig().selector(CityCache.class).where(b).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean checkHasCacheVillage(String countyCode ){
        // False when there are no rows and also when the query failed, since a failure gives null.
        List<CityCache> items = getVillage1ByItemCode(countyCode);
        return items != null && items.size() > 0;
    }

    public List<CityCache> getVillage1ByItemCode(String countyCode) {
        WhereBuilder b = WhereBuilder.b();
        b.and("level", "=", "1");
        // VILLAGE rows are scoped to one county as well as by level.
        b.and("countyCode", "=", countyCode);
        b.and("village", "=", KeyConfig.VILLAGE);
        try {
            return DaoConfig.getInstance().daoConfig().selector(CityCache.class).where(b).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<CityCache> getVillage2ByItemCode(String countyCode,String parentCode) {
        WhereBuilder b = WhereBuilder.b();
        b.and("level", "=", "2");
        b.and("countyCode", "=", countyCode);
        // Second VILLAGE level, under a parent within that county.
        b.and("parrentCode", "=", parentCode);
        b.and("village", "=", KeyConfig.VILLAGE);
        try {
            return DaoConfig.getInstance().daoConfig().selector(CityCache.class).where(b).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }
}
