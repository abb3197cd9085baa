// Stand-in for HyperVerge HyperSnap (co.hyperverge), which no registry serves: the SDK's crash-report record; nothing fills it here (no fields are read by the code).
package co.hyperverge.belvera.data.models

class CrashEvent
