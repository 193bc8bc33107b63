// Stand-in for the media player's analytics listener and its event info (when and where an
// event happened): types only.
package analytics

interface AnalyticsListener

class EventInfo
