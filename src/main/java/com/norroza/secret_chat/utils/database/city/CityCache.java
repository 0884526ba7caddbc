/*
 * Maps one row of the xUtils table city_cache through its annotations; the fields are read and
 * written by column name. Equality and hashing leave out id, name, level and parrentCode. A newly
 * built row therefore equals a stored one that has the same region, list kind and county, which
 * lets callers use it to find or drop duplicates.
 */
package com.norroza.secret_chat.utils.database.city;

import java.util.Objects;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One stored region of the local city table (CityDB). level is "1" to "3"; parrentCode is the code
 * of the region above; village says whether the row belongs to the province list or to the village
 * list of one county (countyCode). Two rows are equal when code, list and county are.
 */
@Table(name = "city_cache")
public class CityCache {

    /**
     * Primary key column managed by xUtils; it plays no part in equality.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "itemCode")
    private String itemCode;
    @Column(name = "name")
    private String name;
    @Column(name = "level")
    private String level;
    @Column(name = "parrentCode")
    private String parrentCode;
    @Column(name = "countyCode")
    private String countyCode;
    /**
     * Holds KeyConfig.PROVINCE or KeyConfig.VILLAGE.
     */
    @Column(name = "village")
    private String village;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParrentCode() {
        return parrentCode;
    }

    public void setParrentCode(String parrentCode) {
        this.parrentCode = parrentCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CityCache)) {
            return false;
        }
        CityCache other = (CityCache) o;
        // Objects.equals also treats two nulls as equal, so rows without a countyCode, such as
        // province rows, compare on their code and list alone.
        return Objects.equals(itemCode, other.itemCode)
                && Objects.equals(village, other.village)
                && Objects.equals(countyCode, other.countyCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal rows land in the same bucket of a
        // HashSet or HashMap.
        return Objects.hash(itemCode, village, countyCode);
    }
}
