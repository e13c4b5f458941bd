/*
 * Message with no fields of its own; it carries only the report_activity type.
 */
package com.privinix.spinthebottle.api.data;

public class ReportActivityMessage extends BaseData {

    public static final String TYPE = "report_activity";

    public ReportActivityMessage() {
        super(TYPE);
    }
}
