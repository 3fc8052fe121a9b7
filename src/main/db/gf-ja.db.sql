-- Asset gf-ja.db of GfDatabaseJa (Room version 2).
-- category_ja / msgs_ja: the tables AppDaoJa reads (entities CategoryModelJa, MessageModelJa).
CREATE TABLE `category_ja` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_ja` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Ja reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_ja
-- whose updates go to msgs_ja. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_ja`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_ja` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_ja VALUES(1, '愛のメッセージ', 'Love Messages');
INSERT INTO category_ja VALUES(2, 'おはよう', 'Good Morning Messages');
INSERT INTO category_ja VALUES(3, '会いたい', 'Miss You Messages');
INSERT INTO msgs_ja VALUES(1, '言葉では言えないほど愛しています。', 0, 1);
INSERT INTO msgs_ja VALUES(2, 'あなたは私のすべてです。', 0, 1);
INSERT INTO msgs_ja VALUES(3, 'あなたといる一瞬一瞬が贈り物です。', 0, 1);
INSERT INTO msgs_ja VALUES(4, '私の心は永遠にあなたのものです。', 0, 1);
INSERT INTO msgs_ja VALUES(5, 'おはよう、愛しい人！素敵な一日を。', 0, 2);
INSERT INTO msgs_ja VALUES(6, '起きて、私の太陽。あなたのことを考えています。', 0, 2);
INSERT INTO msgs_ja VALUES(7, 'とても会いたいです。', 0, 3);
INSERT INTO msgs_ja VALUES(8, 'あなたのいない毎日は長く感じます。', 0, 3);
PRAGMA user_version = 2;
