/*
 * Row object for the SUIT1 table: Suit1Dao binds its five fields to statement parameters on insert
 * and rebuilds instances from cursor columns on load. The id is a nullable Long that stays null
 * until an insert, when Suit1Dao writes the generated row id back into it, and SuitId is covered
 * by a unique index in that table.
 */
package com.sydelin.ki.entity;

public class Suit1 {

    private Long id;

    private int SuitId;


    private boolean unLock;

    private int resId;

    private int comboId;

    public Suit1(Long id, int SuitId, boolean unLock, int resId, int comboId) {
        this.id = id;
        this.SuitId = SuitId;
        this.unLock = unLock;
        this.resId = resId;
        this.comboId = comboId;
    }

    public Suit1() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSuitId() {
        return SuitId;
    }

    public void setSuitId(int suitId) {
        SuitId = suitId;
    }

    /**
     * Persisted as 1 or 0 in the UN_LOCK column.
     */
    public boolean getUnLock() {
        return unLock;
    }

    public void setUnLock(boolean unLock) {
        this.unLock = unLock;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }


    @Override
    public String toString() {
        return "Suit{" +
                "id=" + id +
                ", SuitId=" + SuitId +
                ", unLock=" + unLock +
                ", resId=" + resId +
                ", comboId=" + comboId +
                '}';
    }
}
