/*
 * Keeps a PersonalFragment for use as a UserManager.UserCheckCallback. The constructor only stores
 * it in a public final field.
 */
package app.personal;

import com.rendalor.h2.ui.user.PersonalFragment;

import app.util.UserManager;

public final class PersonalFragmentListener implements UserManager.UserCheckCallback {
    public final PersonalFragment fragment;

    public PersonalFragmentListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }
}
