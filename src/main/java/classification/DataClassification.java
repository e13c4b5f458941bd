/*
 * Enumerates three data classification levels, each given a lowercase string tag.
 */
package classification;

public enum DataClassification {
    BUSINESS("business"),
    TECHNICAL("technical"),
    SENSITIVE("sensitive");

    DataClassification(String tag) {
    }
    
}
