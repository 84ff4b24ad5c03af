// Stand-in for Firebase's Event: the published event (here the data-collection default change); no payload is read.
package sync;

public final class SyncMarker {
}
