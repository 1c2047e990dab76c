/*
 * An observer of File results whose error and completion callbacks do nothing, leaving the rest of
 * the handling to subclasses.
 */
package app.callback;

import observer.BaseObserver;

import java.io.File;

public abstract class FileObserver extends BaseObserver<File> {
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
