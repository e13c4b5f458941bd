/*
 * Fills an ActionBitRegistry with twenty fixed action strings at construction, passing each one
 * once to assignBit in the listed order, so every instance starts with the same registered set.
 */
package app.device;

public final class IntentActionFilter extends ActionBitRegistry {
    public IntentActionFilter() {
        // Nineteen entries are intent actions; the speech web-search action is the one from a
        // different namespace.
        assignBit("android.intent.action.MAIN");
        assignBit("android.intent.action.VIEW");
        assignBit("android.intent.action.ATTACH_DATA");
        assignBit("android.intent.action.EDIT");
        assignBit("android.intent.action.PICK");
        assignBit("android.intent.action.CHOOSER");
        assignBit("android.intent.action.GET_CONTENT");
        assignBit("android.intent.action.DIAL");
        assignBit("android.intent.action.CALL");
        assignBit("android.intent.action.SEND");
        assignBit("android.intent.action.SENDTO");
        assignBit("android.intent.action.ANSWER");
        assignBit("android.intent.action.INSERT");
        assignBit("android.intent.action.DELETE");
        assignBit("android.intent.action.RUN");
        assignBit("android.intent.action.SYNC");
        assignBit("android.intent.action.PICK_ACTIVITY");
        assignBit("android.intent.action.SEARCH");
        assignBit("android.speech.action.WEB_SEARCH");
        assignBit("android.intent.action.FACTORY_TEST");
    }
}
