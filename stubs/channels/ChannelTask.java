// Stand-in for a library's deferred channel step: the work it was given, run when executed.
package channels;

public final class ChannelTask {
    public Runnable work;

    public void execute() {
        work.run();
    }
}
