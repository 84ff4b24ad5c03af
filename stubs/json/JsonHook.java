// Stand-in for Gson's ObjectConstructor (renamed json.JsonHook).
package json;

public interface JsonHook {
    Object construct();
}
