/*
 * Holds one quiz topic, with a default for every primary field so it can be built empty; being
 * Serializable lets whole topics go through Java serialization.
 */
package ak.akx.kidsquiz.Model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Topic(var id: String = "0", val index: String = "100", val name: String = "", val query: String? = null, val desc: String? = null, val type: String = "", val conType: String = "free", var updatedOn: String = "", var deletedOn: String = "", val min_xp: Int = 8, val time: Int = 15):Serializable
{

    // Builds a topic whose update and delete stamps start at "0"
    constructor(id: String, index: String, name: String, min_xp: Int, type: String, query: String?, desc: String?, conType: String, time: Int): this(id, index, name, query, desc, type, conType, "0", "0", min_xp, time)
}
