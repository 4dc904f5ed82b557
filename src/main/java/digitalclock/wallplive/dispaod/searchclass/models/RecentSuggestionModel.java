/*
 * Carries the data of one row in a plain mutable object: each field has a getter and a setter and
 * there is no other logic. Until a setter runs, the strings and DATA are null and both flags are
 * false.
 */
package digitalclock.wallplive.dispaod.searchclass.models;

import java.util.ArrayList;

/**
 * One entry of the search screen's list: a recent search read from the suggestion provider
 * (_ID, DATE, QUERY, DISPLAY1 are its columns), or an online category suggestion (ONLINE, with the
 * category's templates in DATA). IS_CATEGORY marks a category name rather than typed text.
 */
public class RecentSuggestionModel {
    private String _ID;
    private String DATE;
    private String QUERY;
    private String DISPLAY1;
    private boolean ONLINE;
    private boolean IS_CATEGORY;
    /**
     * Typed as a list of Object, so a reader must cast its elements; setDATA keeps the list it is
     * given, not a copy, so later changes to that list show here.
     */
    private ArrayList<Object> DATA;

    public String get_ID() {
        return _ID;
    }

    public void set_ID(String _ID) {
        this._ID = _ID;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getQUERY() {
        return QUERY;
    }

    public void setQUERY(String QUERY) {
        this.QUERY = QUERY;
    }

    public String getDISPLAY1() {
        return DISPLAY1;
    }

    public void setDISPLAY1(String DISPLAY1) {
        this.DISPLAY1 = DISPLAY1;
    }

    public boolean isONLINE() {
        return ONLINE;
    }

    public void setONLINE(boolean ONLINE) {
        this.ONLINE = ONLINE;
    }

    public boolean isIS_CATEGORY() {
        return IS_CATEGORY;
    }

    public void setIS_CATEGORY(boolean IS_CATEGORY) {
        this.IS_CATEGORY = IS_CATEGORY;
    }

    public ArrayList<Object> getDATA() {
        return DATA;
    }

    public void setDATA(ArrayList<Object> DATA) {
        this.DATA = DATA;
    }
}
