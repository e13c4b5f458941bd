package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

/**
 * Message of type "inactivity_shutdown" with no fields beyond those of the base data.
 */
public class InactivityShutdownMessage extends BaseData {

    public InactivityShutdownMessage() {
        super("inactivity_shutdown");
    }
}
