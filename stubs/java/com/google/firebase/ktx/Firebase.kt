// Stand-in for Firebase common ktx (com.google.firebase.ktx), which no registry serves: the receiver object of the Firebase Kotlin extensions.
package com.google.firebase.ktx

object Firebase
