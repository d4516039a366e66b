package com.dalsalor.guardian.mvp.model.entity;

import io.reactivex.disposables.b;

import zlc.season.rxdownload2.entity.e;

public class GamesItem {
    public RecentPayGame.Order order;
    public e record;
    public b disposable;
    private int type = 0;

    public int itemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
