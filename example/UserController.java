/*
 * Example controller whose create method documents a POST endpoint entirely through annotations: a
 * name parameter, an optional profile map described by one nested email entry, a User result and
 * two error codes.
 */
package example;

import com.github.d925529.apidoc.ApiHttpMethod;
import com.github.d925529.apidoc.annotation.Api;
import com.github.d925529.apidoc.annotation.ApiException;
import com.github.d925529.apidoc.annotation.ApiMap;
import com.github.d925529.apidoc.annotation.ApiMethod;
import com.github.d925529.apidoc.annotation.ApiParam;
import com.github.d925529.apidoc.annotation.ApiReturn;

import java.util.Map;

/**
 * 示例：用户控制器
 */
@Api(title = "Users", path = "/users", version = "1.0")
public class UserController {

    /**
     * Two ApiParam and two ApiException annotations on one method are repeats, which the tests
     * show being recorded inside $ApiParams and $ApiExceptions containers.
     */
    @ApiMethod(title = "Create user", path = "/users", method = ApiHttpMethod.POST)
    @ApiParam(name = "name", title = "User name", type = String.class)
    @ApiParam(name = "profile", title = "Profile", type = Map.class, required = false,
            maps = @ApiMap(name = "email", title = "E-mail", type = String.class))
    @ApiReturn(type = User.class, description = "the new user")
    @ApiException(code = "400", description = "name missing")
    @ApiException(code = "409", description = "name taken")
    public User create(String name, Map<String, String> profile) {
        // The body builds a User with default field values.
        return new User();
    }
}
