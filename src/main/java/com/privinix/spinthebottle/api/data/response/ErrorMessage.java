/*
 * Server message of type "error" whose only payload is the string in data.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

public class ErrorMessage extends BaseData {

    public String data;

    public ErrorMessage() {
        super("error");
    }
}
