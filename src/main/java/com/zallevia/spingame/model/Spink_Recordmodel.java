/*
 * Plain holder for one history row: fields are filled through setters, and RecordAdapter reads
 * des, coin and date through getters, while id, time and other have no getters.
 */
package com.zallevia.spingame.model;

/**
 * One row of tbl_spin.
 */
public class Spink_Recordmodel {
    public int id;
    /**
     * coin is kept as text, matching the TEXT column of tbl_spin.
     */
    public String des, coin, date, time, other;

    public void setID(int id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
