// Stand-in for the common.net.http library's HttpClient, which no registry serves: its requests are
// OkGo requests (see com.lzy.okgo in stubs/).
package common.net.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class HttpClient {
    public static <T> PostRequest<T> post(String url) {
        return OkGo.post(url);
    }
}
