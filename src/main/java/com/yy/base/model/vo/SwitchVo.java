/*
 * Holds four independent per-user entrance flags, each with a plain getter and setter. A flag
 * never set keeps Java's default of false.
 */
package com.yy.base.model.vo;

/**
 * The server's switches for one user: which entrances the app shows.
 */
public class SwitchVo {
    /**
     * No flag depends on another; setting one leaves the others untouched.
     */
    private boolean hasImEntrance;
    private boolean hasVipEntrance;
    private boolean hasMallEntrance;
    private boolean hasGreetEntrance;

    public boolean isHasImEntrance() {
        return hasImEntrance;
    }

    public void setHasImEntrance(boolean hasImEntrance) {
        this.hasImEntrance = hasImEntrance;
    }

    public boolean isHasVipEntrance() {
        return hasVipEntrance;
    }

    public void setHasVipEntrance(boolean hasVipEntrance) {
        this.hasVipEntrance = hasVipEntrance;
    }

    public boolean isHasMallEntrance() {
        return hasMallEntrance;
    }

    public void setHasMallEntrance(boolean hasMallEntrance) {
        this.hasMallEntrance = hasMallEntrance;
    }

    public boolean isHasGreetEntrance() {
        return hasGreetEntrance;
    }

    public void setHasGreetEntrance(boolean hasGreetEntrance) {
        this.hasGreetEntrance = hasGreetEntrance;
    }
}
