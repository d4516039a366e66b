/*
 * Pairs an order from RecentPayGame with a download record, the Disposable of its subscription,
 * and an int type read through itemType() that starts at 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import io.reactivex.disposables.Disposable;

import zlc.season.rxdownload2.entity.DownloadRecord;

public class GamesItem {
    public RecentPayGame.Order order;
    public DownloadRecord record;
    public Disposable disposable;
    private int type = 0;

    public int itemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
