/*
 * Holds one user's progress through a program schedule, with user_id filled from UserManager at
 * construction; status 1 counts as a first join, and statuses 1 and 4 both count as joined.
 */
package com.rendalor.h2.model;

import java.io.Serializable;

import app.util.UserManager;

public class ProgramSchedule implements Serializable {
    private static final long serialVersionUID = 2683405630709427856L;
    public int status;
    public long session_time;
    public int session_id;
    public int session_index;
    public int sub_session_index;
    public String user_id = UserManager.getUid();
    public long last_practice_time;

    public boolean isJoined() {
        return status == 1 || status == 4;
    }

    public boolean isFirstJoin(){
        return status == 1;
    }

}
