package event

import app.install.InstallResult
import serviceevents.ServiceEvent

/** The end of an install: the installed service, or the cause of its failure. */
class Event(val result: InstallResult) : ServiceEvent()
