/*
 * Drives a download button's label and click action from download events, with one state object
 * per download phase. setEvent maps each event flag to a new state. setState stores that state and
 * immediately rewrites the TextView label, and handleClick lets the current state choose which
 * Callback method to call. The constructor starts in Normal, so a state exists before the first
 * click.
 */
package com.dalsalor.guardian.mvp.model.api;

import android.widget.TextView;

import zlc.season.rxdownload2.entity.DownloadStatus;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;

public class DownloadController {

    /**
     * Set first in the constructor and replaced on each setState.
     */
    private DownloadState mState;
    public TextView mAction;

    public DownloadController(TextView view) {
        mAction = view;
        setState(new Normal());
    }


    /**
     * The callback is used only for this click and is not stored, so a different one can be passed
     * each time.
     */
    public void handleClick(Callback callback) {
        mState.handleClick(callback);
    }

    /**
     * Each event builds a fresh state object, so repeated STARTED events refresh the percentage
     * label every time. A flag not listed leaves the current state and label unchanged. INSTALL
     * and COMPLETED both lead to the install action.
     */
    public void setEvent(DownloadEvent event) {
        // flag values reported by the download event
        switch (event.getFlag()) {
            case DownloadFlag.INSTALL:
            case DownloadFlag.COMPLETED:
                setState(new Completed());
                break;
            case DownloadFlag.DELETED:
                setState(new Deleted());
                break;
            case DownloadFlag.FAILED:
                setState(new Failed());
                break;
            case DownloadFlag.NORMAL:
                setState(new Normal());
                break;
            case DownloadFlag.PAUSED:
                setState(new Paused());
                break;
            case DownloadFlag.STARTED:
                setState(new Started(event.getDownloadStatus()));
                break;
            case DownloadFlag.WAITING:
                setState(new Waiting());
                break;
            case DownloadFlag.INSTALLED:
                setState(new Installed());
                break;
        }
    }

    /**
     * Updating the label here keeps the text in step with the state; assigning mState without this
     * call would leave the old label showing.
     */
    public void setState(DownloadState state) {
        mState = state;
        mState.setText(mAction);
    }

    /**
     * Its abstract methods are package-private, so concrete states can only be written inside this
     * package.
     */
    static abstract class DownloadState {
        abstract void handleClick(Callback callback);

        abstract void setText(TextView text);
    }

    //已删除 状态
    public static class Deleted extends DownloadState {

        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }

        @Override
        void setText(TextView textView) {
            textView.setText("重新下载");
        }
    }

    //已完成 状态
    public static class Completed extends DownloadState {

        @Override
        void handleClick(Callback callback) {
            callback.install();
        }

        @Override
        void setText(TextView textView) {
            textView.setText("安装");
        }
    }

    //已失败 状态
    public static class Failed extends DownloadState {

        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }

        @Override
        void setText(TextView textView) {
            textView.setText("继续");
        }
    }

    //常态 状态
    public static class Normal extends DownloadState {

        @Override
        void handleClick(Callback callback) {
            callback.startDownload();
        }

        @Override
        void setText(TextView textView) {
            textView.setText("下载");
        }
    }

    //已暂停 状态
    public static class Paused extends DownloadState {

        @Override
        void handleClick(Callback callback) {
            // Paused and Failed share the same label and both resume through startDownload.
            callback.startDownload();
        }

        @Override
        void setText(TextView textView) {
            textView.setText("继续");
        }
    }

    //进行中 状态
    public static class Started extends DownloadState {
        private DownloadStatus mDownloadStatus;

        public Started(DownloadStatus status) {
            mDownloadStatus = status;
        }

        @Override
        void handleClick(Callback callback) {
            callback.pauseDownload();
        }

        @Override
        void setText(TextView textView) {
            // The label is the status percentage followed by "%", so a status at 42 shows "42%". A
            // null status fails here as soon as the state is applied.
            textView.setText(mDownloadStatus.getPercentNumber() + "%");
        }
    }

    //等待 状态
    public static class Waiting extends DownloadState {

        @Override
        void handleClick(Callback callback) {
            // A waiting download is paused on click, the same action as a running one.
            callback.pauseDownload();
        }

        @Override
        void setText(TextView textView) {
            textView.setText("等待中");
        }
    }

    //已安装 状态
    public static class Installed extends DownloadState {

        @Override
        void handleClick(Callback callback) {
            // Installed is the only state whose click calls open.
            callback.open();
        }

        @Override
        void setText(TextView textView) {
            textView.setText("打开");
        }
    }

    /**
     * Each state calls exactly one of these methods per click.
     */
    public interface Callback {
        void startDownload();

        void pauseDownload();

        void install();

        void open();
    }
}
