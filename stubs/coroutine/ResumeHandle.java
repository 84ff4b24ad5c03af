// Stand-in for Kotlin's Continuation (renamed coroutine.ResumeHandle): where a suspended call resumes.
package coroutine;

public interface ResumeHandle {}
