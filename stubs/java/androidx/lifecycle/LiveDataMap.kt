// Stand-in for lifecycle-livedata-ktx's LiveData.map (androidx.lifecycle): the AAR is served, but the build unpacks AAR classes without META-INF/*.kotlin_module, so kotlinc cannot see its top-level functions.
package androidx.lifecycle

/** A LiveData of transform applied to each value of this one, through Transformations.map. */
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = Transformations.map(this) { transform(it) }
