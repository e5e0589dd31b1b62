/*
 * Holds one shared ApplicationDataModel in a lazily created singleton: setApplicationData stores
 * it and getApplicationData returns it.
 */
package com.talletor.common.model;

public class ApplicationDataManager {

    private static ApplicationDataManager applicationDataManager = null ;

    private ApplicationDataModel applicationDataModel ;

    public static ApplicationDataManager getInstance() {
        // Locking on the class keeps concurrent first calls from creating two instances.
        synchronized (ApplicationDataManager.class) {
            if (applicationDataManager == null) {
                applicationDataManager = new ApplicationDataManager();
            }
        }
        return applicationDataManager ;
    }

    public ApplicationDataModel getApplicationData() {
        if (applicationDataModel != null) {
            return applicationDataModel;
        }
        // Before any model is set, each call returns a new empty model that is not kept.
        return new ApplicationDataModel();
    }

    public void setApplicationData(ApplicationDataModel applicationOldModel) {
        applicationDataModel = applicationOldModel;
    }
}
