// Stand-in for Google datatransport's EventStore / SynchronizationGuard (renamed channel.RequestChannel).
package channel;

public interface RequestChannel {}
