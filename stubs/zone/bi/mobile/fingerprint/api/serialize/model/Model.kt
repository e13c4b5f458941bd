// A stand-in for the BI.ZONE fingerprint API's value containers
// (zone.bi.mobile.fingerprint.api.serialize.model), not the real library.
package zone.bi.mobile.fingerprint.api.serialize.model

import java.io.Serializable

class SignalMap : LinkedHashMap<String, Serializable>()

class ValueMap : LinkedHashMap<String, Serializable?>()

class ParameterMap : LinkedHashMap<String, Serializable>()

class ParameterList(capacity: Int) : ArrayList<Serializable>(capacity)
