/*
 * Serves two screens. Each constructor fills one view field and leaves the other null, so only the
 * provider matching the constructor used returns a view. The pay model is bound to
 * ChargeDetailModel, and the order model is an empty lambda.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.order.OrderModel;
import com.dalsalor.guardian.mvp.contract.order.OrderView;
import com.dalsalor.guardian.mvp.contract.pay.ChargeDetailView;
import com.dalsalor.guardian.mvp.contract.pay.PayModel;
import com.dalsalor.guardian.mvp.model.ChargeDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/** The charge screen (ChargeDetailActivity, a ChargeDetailView) or its fragment form (ChargeDetailFragment, an OrderView). */
@Module
public class ChargeDetailModule {
    private ChargeDetailView view;
    private OrderView orderView;

    /**
     * A module built this way returns null from provideOrderView.
     */
    public ChargeDetailModule(ChargeDetailView view) {
        this.view = view;
    }

    /**
     * A module built this way returns null from provideChargeDetailView.
     */
    public ChargeDetailModule(OrderView view) {
        this.orderView = view;
    }

    @ActivityScope
    @Provides
    public ChargeDetailView provideChargeDetailView() {
        return view;
    }

    @ActivityScope
    @Provides
    public PayModel providePayModel(ChargeDetailModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    public OrderView provideOrderView() {
        return orderView;
    }

    /** The fragment's model makes no requests. */
    @ActivityScope
    @Provides
    public OrderModel provideOrderModel() {
        // This lambda compiles only if OrderModel has exactly one abstract method. Scope makes it
        // one instance per component.
        return () -> {
        };
    }
}
