-- Asset gf-vi.db of GfDatabaseVi (Room version 2).
-- categories_vi / messages_vi: the tables AppDaoVi reads (entities CategoryModelVi, MessageModelVi).
CREATE TABLE `categories_vi` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_vi` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Vi reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_vi
-- whose updates go to messages_vi. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_vi`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_vi` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_vi VALUES(1, 'Tin nhắn yêu thương', 'Love Messages');
INSERT INTO categories_vi VALUES(2, 'Chào buổi sáng', 'Good Morning Messages');
INSERT INTO categories_vi VALUES(3, 'Nhớ em', 'Miss You Messages');
INSERT INTO messages_vi VALUES(1, 'Anh yêu em nhiều hơn những gì lời nói có thể diễn tả.', 0, 1);
INSERT INTO messages_vi VALUES(2, 'Em là cả thế giới của anh.', 0, 1);
INSERT INTO messages_vi VALUES(3, 'Mỗi khoảnh khắc bên em là một món quà.', 0, 1);
INSERT INTO messages_vi VALUES(4, 'Trái tim anh mãi mãi thuộc về em.', 0, 1);
INSERT INTO messages_vi VALUES(5, 'Chào buổi sáng, em yêu! Chúc em một ngày tốt lành.', 0, 2);
INSERT INTO messages_vi VALUES(6, 'Dậy đi, ánh nắng của anh. Anh đang nghĩ về em.', 0, 2);
INSERT INTO messages_vi VALUES(7, 'Anh nhớ em rất nhiều.', 0, 3);
INSERT INTO messages_vi VALUES(8, 'Mỗi ngày không có em thật dài.', 0, 3);
PRAGMA user_version = 2;
