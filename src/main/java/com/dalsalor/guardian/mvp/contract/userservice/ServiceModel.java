package com.dalsalor.guardian.mvp.contract.userservice;

import com.dalsalor.guardian.mvp.contract.ServiceContract;

/** ServiceContract.ServiceModel under the name UserServiceModel uses. */
public interface ServiceModel extends ServiceContract.ServiceModel {
}
