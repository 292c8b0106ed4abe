/*
 * Example model whose id and roles fields carry ApiField documentation, with roles optional and
 * holding String elements.
 */
package example;

import com.github.d925529.apidoc.annotation.ApiField;

import java.util.List;

/**
 * 示例：用户模型
 */
public class User {

    @ApiField(value = "id", description = "用户编号")
    private long id;

    @ApiField(value = "roles", description = "角色", required = false, elementType = String.class)
    private List<String> roles;
}
