// Stand-in for the Qiyu chat SDK's com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment (the chat screen); empty, as no chat service exists here.
package com.qiyukf.unicorn.ui.fragment;

import androidx.fragment.app.Fragment;

public class ServiceMessageFragment extends Fragment {
}
