/*
 * Looks up the class named by config.target through Class.forName, stores it in config.loadedClass
 * and posts a ClassLoadedTask; if the class is missing it only logs an error and posts nothing.
 */
package com.ironsource.adqualitysdk.sdk.tasks;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LoadClassTask extends BaseTask {

    public final ClassConfig config;

    public LoadClassTask(ClassConfig config) {
        this.config = config;
    }

    public final void loadClass() {
        try {
            config.loadedClass = Class.forName(config.target.className);
            TaskRunner.post(new ClassLoadedTask(this));
        } catch (ClassNotFoundException e) {
            Logger.error(StringFog.decrypt("", ""), StringFog.decrypt("", "") + config.target.className + StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }
}
