/*
 * Compiles small user classes that carry the library's annotations and checks, through Compiler,
 * the text each annotated class or member reads back from the class file, and that misuse is
 * refused by javac with exactly one error of a given diagnostic code. Sources are written with
 * single quotes, which Compiler turns into double quotes, and expected strings use the annotation
 * mirror text with the library package prefix removed. Expected strings list only the members
 * written in the source, show a single value of an array member in braces, and give class literals
 * qualified names except for primitives.
 */
package com.github.d925529.apidoc.annotation;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 用户在自己的源码里写注解、编译，再从class文件读回所写的值；以及编译器替用户检查的规则
 */
public class ApiAnnotationsTest {

    @Test
    public void documentsController() throws Exception {
        // Description is written as a two-element array, so it comes back as {"a", "b"}.
        Map<String, String> recorded = Compiler.annotations(
                "@Api(title = 'Users', description = {'a', 'b'}, path = '/users', group = 'user', disabled = true, version = '2')"
                        + " class Sample {}");

        assertEquals("@Api(title=\"Users\", description={\"a\", \"b\"}, path=\"/users\", group=\"user\", disabled=true, version=\"2\")",
                recorded.get("Sample"));
    }

    @Test
    public void documentsEndpoint() throws Exception {
        Map<String, String> recorded = Compiler.annotations("class Sample {"
                + " @ApiMethod(title = 'Create', path = '/users', method = ApiHttpMethod.POST, description = 'new',"
                + " disabled = true, common = false, version = '2') void create() {} }");

        // The single description string comes back as the one-element array {"new"}, and the enum
        // constant prints by its bare name POST.
        assertEquals("@ApiMethod(title=\"Create\", path=\"/users\", method=POST, description={\"new\"}, disabled=true, common=false, version=\"2\")",
                recorded.get("create"));
    }

    @Test
    public void documentsRequestParametersOnceRepeatedOrInTheirContainer() throws Exception {
        // Method one carries a single ApiParam, two repeats it, and container writes the
        // $ApiParams container by hand.
        Map<String, String> recorded = Compiler.annotations("class Sample {"
                + " @ApiParam(name = 'id', title = 'Id', type = long.class, required = false, disabled = true, version = '2') void one() {}"
                + " @ApiParam(name = 'id', title = 'Id', type = long.class)"
                + " @ApiParam(name = 'tags', title = 'Tags', description = 'all', type = java.util.List.class, elementType = String.class,"
                + " maps = @ApiMap(name = 'tag', title = 'Tag', type = String.class)) void two() {}"
                + " @$ApiParams({@ApiParam(name = 'a', title = 'A', type = int.class), @ApiParam(name = 'b', title = 'B', type = int.class)})"
                + " void container() {} }");

        assertEquals("@ApiParam(name=\"id\", title=\"Id\", type=long.class, required=false, disabled=true, version=\"2\")",
                recorded.get("one"));
        // The two repeats on two are read back as one $ApiParams mirror, and the single maps value
        // is shown as a one-element array.
        assertEquals("@$ApiParams({@ApiParam(name=\"id\", title=\"Id\", type=long.class),"
                        + " @ApiParam(name=\"tags\", title=\"Tags\", description={\"all\"}, type=java.util.List.class, elementType=java.lang.String.class,"
                        + " maps={@ApiMap(name=\"tag\", title=\"Tag\", type=java.lang.String.class)})})",
                recorded.get("two"));
        // Writing the container directly gives the same shape of text as letting the compiler
        // build it from repeats.
        assertEquals("@$ApiParams({@ApiParam(name=\"a\", title=\"A\", type=int.class), @ApiParam(name=\"b\", title=\"B\", type=int.class)})",
                recorded.get("container"));
    }

    @Test
    public void documentsResponse() throws Exception {
        Map<String, String> recorded = Compiler.annotations("class Sample {"
                + " @ApiReturn(type = java.util.List.class, elementType = String.class, description = 'names',"
                + " maps = @ApiMap(name = 'name', title = 'Name', type = String.class, required = false), version = '2') void list() {} }");

        // The nested ApiMap keeps its explicit required=false, while members left to their
        // defaults are absent.
        assertEquals("@ApiReturn(type=java.util.List.class, elementType=java.lang.String.class, description={\"names\"},"
                        + " maps={@ApiMap(name=\"name\", title=\"Name\", type=java.lang.String.class, required=false)}, version=\"2\")",
                recorded.get("list"));
    }

    @Test
    public void documentsErrorsOnceOrRepeated() throws Exception {
        Map<String, String> recorded = Compiler.annotations("class Sample {"
                + " @ApiException(code = '404', description = 'missing', disabled = true, version = '2') void one() {}"
                + " @ApiException(code = '404') @ApiException(code = '409', description = 'taken') void two() {} }");

        assertEquals("@ApiException(code=\"404\", description={\"missing\"}, disabled=true, version=\"2\")", recorded.get("one"));
        // Two ApiException annotations are recorded as one $ApiExceptions mirror, and the repeat
        // with only code shows no description.
        assertEquals("@$ApiExceptions({@ApiException(code=\"404\"), @ApiException(code=\"409\", description={\"taken\"})})",
                recorded.get("two"));
    }

    @Test
    public void documentsModelField() throws Exception {
        Map<String, String> recorded = Compiler.annotations("class Sample {"
                + " @ApiField(value = 'roles', description = 'granted', required = false, deprecated = true, elementType = String.class,"
                + " maps = @ApiMap(name = 'role', title = 'Role', type = String.class), version = '2') java.util.List<String> roles; }");

        // A field reads back the same way as a method, keyed by the field name roles.
        assertEquals("@ApiField(value=\"roles\", description={\"granted\"}, required=false, deprecated=true, elementType=java.lang.String.class,"
                        + " maps={@ApiMap(name=\"role\", title=\"Role\", type=java.lang.String.class)}, version=\"2\")",
                recorded.get("roles"));
    }

    @Test
    public void describesTenLevelsOfNestedFieldsUnderParamReturnAndField() throws Exception {
        // The leaf gets no extra members, so every level from ApiMap to ApiMap10 is exactly name,
        // title, type and, above the leaf, maps.
        String tree = tree("");
        String expected = "@ApiMap10(name=\"leaf\", title=\"10\", type=java.lang.String.class)";
        // Builds the expected text from the innermost level outward, as tree() does; after level 9
        // it is @ApiMap9(name="l9", title="9", type=java.lang.Object.class,
        // maps={@ApiMap10(...)}), and level 1 uses the bare name ApiMap.
        for (int level = 9; level >= 1; level--) {
            expected = "@ApiMap" + (level == 1 ? "" : String.valueOf(level)) + "(name=\"l" + level + "\", title=\"" + level + "\","
                    + " type=java.lang.Object.class, maps={" + expected + "})";
        }

        // The same ten-level tree is placed under ApiParam, ApiReturn and ApiField, so each of the
        // three accepts the full depth.
        Map<String, String> recorded = Compiler.annotations("class Sample {"
                + " @ApiParam(name = 'p', title = 'P', type = Object.class, maps = " + tree + ")"
                + " @ApiReturn(type = Object.class, maps = " + tree + ") void get() {}"
                + " @ApiField(maps = " + tree + ") Object field; }");

        // The method get holds two mirrors, and the recorded list text joins them with a bare
        // comma and no space.
        assertEquals("@ApiParam(name=\"p\", title=\"P\", type=java.lang.Object.class, maps={" + expected + "}),"
                + "@ApiReturn(type=java.lang.Object.class, maps={" + expected + "})", recorded.get("get"));
        assertEquals("@ApiField(maps={" + expected + "})", recorded.get("field"));
    }

    @Test
    public void requiredMemberLeftOutIsAnError() throws Exception {
        // Each case leaves out one member that has no default, and the detail checks that the
        // message names that member.
        String missing = "compiler.err.annotation.missing.default.value";
        assertRefused(missing, "'title'", "@Api class Sample {}");
        assertRefused(missing, "'method'", "class Sample { @ApiMethod(title = 'Get', path = '/') void get() {} }");
        assertRefused(missing, "'type'", "class Sample { @ApiParam(name = 'id', title = 'Id') void get() {} }");
        assertRefused(missing, "'type'", "class Sample { @ApiReturn(elementType = String.class) void get() {} }");
        // The missing name is on the ApiMap nested inside ApiField, so nested annotations are
        // checked as well.
        assertRefused(missing, "'name'", "class Sample { @ApiField(maps = @ApiMap(title = 'Id', type = int.class)) int id; }");
    }

    @Test
    public void annotationIsRefusedOutsideItsTarget() throws Exception {
        // The detail is empty, which every message contains, so only the diagnostic code is
        // checked.
        String notApplicable = "compiler.err.annotation.type.not.applicable";
        assertRefused(notApplicable, "", "class Sample { @Api(title = 'Users') void get() {} }");
        assertRefused(notApplicable, "", "class Sample { @ApiField void get() {} }");
        assertRefused(notApplicable, "", "@ApiMethod(title = 'Get', path = '/', method = ApiHttpMethod.GET) class Sample {}");
        assertRefused(notApplicable, "", "class Sample { @ApiParam(name = 'id', title = 'Id', type = int.class) int id; }");
        assertRefused(notApplicable, "", "class Sample { @ApiReturn(type = int.class) int id; }");
        assertRefused(notApplicable, "", "@ApiException(code = '500') class Sample {}");
    }

    @Test
    public void treeEndsAtApiMap10() throws Exception {
        // Adding maps to the leaf makes javac report that ApiMap10 has no maps() member, which is
        // where the tree stops.
        assertRefused("compiler.err.cant.resolve", "method maps()", "class Sample { @ApiField(maps = " + tree(", maps = {}") + ") Object deep; }");
    }

    /**
     * 十层字段树（ApiMap 到 ApiMap10）的源码，leafMembers 接在第十层的成员后面
     */
    private static String tree(String leafMembers) {
        // leafMembers is spliced in just before the leaf's closing parenthesis, for example ",
        // maps = {}".
        String tree = "@ApiMap10(name = 'leaf', title = '10', type = String.class" + leafMembers + ")";
        for (int level = 9; level >= 1; level--) {
            // Each level wraps the tree built so far as its maps; levels 2 to 9 are named ApiMap2
            // to ApiMap9 and level 1 ApiMap.
            tree = "@ApiMap" + (level == 1 ? "" : String.valueOf(level)) + "(name = 'l" + level + "', title = '" + level + "',"
                    + " type = Object.class, maps = " + tree + ")";
        }
        return tree;
    }

    /**
     * Errors have the form "code: message", so code is matched as a prefix and detail anywhere in
     * the text.
     */
    private static void assertRefused(String code, String detail, String source) throws Exception {
        List<String> errors = Compiler.errors(source);
        // The source is the failure message, so a case that compiles cleanly or yields several
        // errors shows which source it was.
        assertEquals(source, 1, errors.size());
        assertTrue(errors.get(0), errors.get(0).startsWith(code) && errors.get(0).contains(detail));
    }
}
